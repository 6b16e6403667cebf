/*
 * Issues report, reply, expense and sharing requests, returning the caller's LiveData at once and
 * filling it when the enqueued call completes. It uses two clients. ApiServiceHelper with
 * ApiResponse-typed LiveData serves replies, expenses and report details. ApiService with
 * ApiResult-typed LiveData serves editing, sharing and customer updates. Parameters come from the
 * signed-in account in GlobalApplication plus the method arguments, and the class holds no mutable
 * state besides its singleton instance.
 */
package com.melrorio.nameq.repository;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.ApiServiceHelper;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.models.api.ApiResponse;
import com.melrorio.nameq.models.api.Expense;
import com.melrorio.nameq.models.api.Person;
import com.melrorio.nameq.models.api.Replies;
import com.melrorio.nameq.models.api.ReportDetail2;
import com.melrorio.nameq.models.api.Result;
import com.melrorio.nameq.objects.ApiResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportRepository {

	private static ReportRepository instance;
	private final String customerListPage = "customer_list_page1";
	private final String defaultDate = "1900-01-01";

	private ReportRepository()
	{
	}

	/**
	 * Lazy creation guarded by a class lock; unlike MemberRepository, it needs no Context.
	 */
	public static ReportRepository getInstance()
	{
		if (instance == null) {
			synchronized (ReportRepository.class) {
				if (instance == null)
					instance = new ReportRepository();
			}
		}

		return instance;
	}

	/**
	 * muid is always the signed-in account; uid is the reply being deleted.
	 */
	public MutableLiveData<ApiResponse> deleteReply(final MutableLiveData<ApiResponse> liveData, int uid) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("muid", GlobalApplication.account.values.getMuid());
		params.put("uid", uid);

		ApiServiceHelper.getApiService().replyDel(params)
				.enqueue(ApiServiceHelper.voidResponseCallback(liveData));

		return liveData;
	}

	/**
	 * Sends the report uid to the expense_del endpoint; voidResponseCallback handles the reply and
	 * is given no body type.
	 */
	public MutableLiveData<ApiResponse> deleteReport(final MutableLiveData<ApiResponse> liveData, int uid)
	{
		HashMap<String, Object> params = new HashMap<>();
		params.put("muid", GlobalApplication.account.values.getMuid());
		params.put("uid", uid);

		ApiServiceHelper.getApiService().expense_del(params)
				.enqueue(ApiServiceHelper.voidResponseCallback(liveData));

		return liveData;
	}

	/**
	 * contentUid goes straight to url(), and the reply is parsed as ReportDetail2, the same type
	 * fetchReport uses.
	 */
	public MutableLiveData<ApiResponse> fetchReportDetail(final MutableLiveData<ApiResponse> liveData, String contentUid) {
		ApiServiceHelper.getApiService().url(contentUid)
				.enqueue(ApiServiceHelper.jsonResponseCallback(liveData, ReportDetail2.class));

		return liveData;
	}

	public MutableLiveData<ApiResponse> fetchReplies(final MutableLiveData<ApiResponse> liveData, int uid) {
		ApiServiceHelper.getApiService().reply(uid)
				.enqueue(ApiServiceHelper.jsonResponseCallback(liveData, Replies.class));

		return liveData;
	}

	/**
	 * Looks the report up by the signed-in muid and id, with the same ReportDetail2 parsing as
	 * fetchReportDetail.
	 */
	public MutableLiveData<ApiResponse> fetchReport(final MutableLiveData<ApiResponse> liveData, int id) {
		ApiServiceHelper.getApiService().worksDetail(GlobalApplication.account.values.getMuid(), id)
				.enqueue(ApiServiceHelper.jsonResponseCallback(liveData, ReportDetail2.class));

		return liveData;
	}

	/**
	 * Passes col, colValue and date through unchanged; the reply is parsed as Result.Works.
	 */
	public MutableLiveData<ApiResponse> fetchWorks(final MutableLiveData<ApiResponse> liveData, int id, String col, String colValue, String date) {
		ApiServiceHelper.getApiService().works(GlobalApplication.account.values.getMuid(), id, col, colValue, date)
				.enqueue(ApiServiceHelper.jsonResponseCallback(liveData, Result.Works.class));

		return liveData;
	}

	/**
	 * The caller builds the whole map, including any auth_token; fetchCustomerSummary posts to the
	 * same getBizExpense endpoint, so only the parameters differ.
	 */
	public MutableLiveData<ApiResult> modifyReport(final MutableLiveData<ApiResult> liveData, Map<String, Object> params) {
		ApiService.getService().getBizExpense(params)
				.enqueue(ApiService.getDefaultCallback(liveData));

		return liveData;
	}

	public MutableLiveData<ApiResult> fetchCustomerSummary(final MutableLiveData<ApiResult> liveData, Map<String, Object> postData) {
		ApiService.getService().getBizExpense(postData)
				.enqueue(ApiService.getDefaultCallback(liveData));

		return liveData;
	}

	/**
	 * Shares with one member: the report's own uid, buid and muid go as content and creator ids,
	 * and muid is the target. It sends content_type 4 and group_type 10, values that
	 * updateGroupMembers also sends.
	 */
	public MutableLiveData<ApiResult> shareReport(final MutableLiveData<ApiResult> liveData, ReportDetail2 reportDetail, int muid) {
		Map<String, Object> postData = new HashMap<>();
		postData.put("auth_token", "YOUR_AUTH_TOKEN");
		postData.put("content_type", 4);
		postData.put("content_uid", reportDetail.report.uid);
		postData.put("creater_buid", reportDetail.report.buid);
		postData.put("creater_uid", reportDetail.report.muid);
		postData.put("group_type", 10);
		postData.put("mode", "add");
		postData.put("target_cellnum", -1);
		postData.put("target_group", -1);
		postData.put("target_muid", muid);
		postData.put("sub_add", 0);

		ApiService.getService().getShareContent(postData)
				.enqueue(ApiService.getDefaultCallback(liveData));

		return liveData;
	}

	/**
	 * Sends the customer names as one joined string under "customers", together with the signed-in
	 * buid and muid.
	 */
	public MutableLiveData<ApiResult> updateCustomers(final MutableLiveData<ApiResult> liveData, int reportUid, ArrayList<String> list) {
		Map<String, Object> reportData = new HashMap<>();
		reportData.put("auth_token", "YOUR_AUTH_TOKEN");
		reportData.put("buid", GlobalApplication.account.values.getBuid());
		reportData.put("muid", GlobalApplication.account.values.getMuid());
		reportData.put("uid", reportUid);
		String customerList = "";

		// Comma-separated list without the trailing comma
		if (list.size() > 0) {
			for (String n : list) {
				customerList = customerList + String.format("%s,", n);
			}
			// Example: ["a","b"] builds "a,b," and the cut leaves "a,b". An empty list skips this
			// block and sends "", because substring on an empty string with end -1 would throw.
			customerList = customerList.substring(0, customerList.length() - 1);
		}

		reportData.put("customers", customerList);

		ApiService.getService().updateSmartworkCustomers(reportData)
				.enqueue(ApiService.getDefaultCallback(liveData));
		return liveData;
	}

	/**
	 * A non-empty list adds every person as a share target of the report; an empty list sends mode
	 * "delete" without any target fields.
	 */
	public MutableLiveData<ApiResult> updateGroupMembers(final MutableLiveData<ApiResult> liveData, int reportUid, List<Person> persons) {
		Map<String, Object> requestBody = new HashMap<>();

		requestBody.put("auth_token", "YOUR_AUTH_TOKEN");
		requestBody.put("creater_uid", GlobalApplication.account.values.getMuid());
		requestBody.put("creater_buid", GlobalApplication.account.values.getBuid());
		requestBody.put("content_uid", reportUid);
		requestBody.put("content_type", "4");
		if (persons.size() > 0) {
			requestBody.put("mode", "add");

			// One group type and one muid per person, comma-separated
			String groupType = "";
			String muidList = "";
			for (Person p : persons) {
				// Each person adds one "10" to groupType, so the two lists stay the same length:
				// persons with muid 5 and 9 give group_type "10,10" and target_muid "5,9".
				groupType += String.format("%d,", 10);
				muidList += String.format("%d,", p.muid);
			}

			// Trimming the last comma relies on the non-empty check above; on an empty string,
			// substring would throw.
			groupType = groupType.substring(0, groupType.length() - 1);
			requestBody.put("group_type", groupType);

			muidList = muidList.substring(0, muidList.length() - 1);
			requestBody.put("target_muid", muidList);

			requestBody.put("target_group", -1);
			requestBody.put("sub_add", 0);

			requestBody.put("target_cellnum", -1);
		} else {
			requestBody.put("mode", "delete");
		}

		ApiService.getService().getShareContent(requestBody)
				.enqueue(ApiService.getDefaultCallback(liveData));

		return liveData;
	}

	/**
	 * Posts the comment against uid for the signed-in muid through replyAdd.
	 */
	public MutableLiveData<ApiResponse> addComment(final MutableLiveData<ApiResponse> liveData, int uid, String comment) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("muid", GlobalApplication.account.values.getMuid());
		params.put("uid", uid);
		params.put("comment", comment);

		ApiServiceHelper.getApiService().replyAdd(params)
				.enqueue(ApiServiceHelper.voidResponseCallback(liveData));

		return liveData;
	}

	/**
	 * The Expense object itself is the request body; no auth or muid is added here.
	 */
	public MutableLiveData<ApiResponse> addExpense(final MutableLiveData<ApiResponse> liveData, Expense params) {
		ApiServiceHelper.getApiService().expense_add(params)
				.enqueue(ApiServiceHelper.voidResponseCallback(liveData));

		return liveData;
	}
}
