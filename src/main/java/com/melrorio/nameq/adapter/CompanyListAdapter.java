/*
 * Fills a ListView-style list with Company rows, reusing row views through a holder stored in each
 * view's tag. Companies are appended with addItems and dropped with clearItems. Each getView sets
 * a one-letter type label from typ2 and crp, along with the name, the formatted business number,
 * industry, address, the last listed manager and the favourite state. Row, news-icon and
 * favourite-checkbox clicks are passed to the CompanyActionListener as the row's position.
 */
package com.melrorio.nameq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.objects.api.Company;
import com.melrorio.nameq.v3.util.UlinkUtils;

import java.util.ArrayList;

public class CompanyListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Company> companies = new ArrayList<>();
	
	/**
	 * Receives all three row actions; when it is null, clicks do nothing.
	 */
	private CompanyActionListener listener;
	
	public interface CompanyActionListener {

		void onFavoriteChanged(int position, boolean favorite);
		
		void onItemClick(int position);
		void onNewsClick(int position);

	}
	
	public CompanyListAdapter(Context context, CompanyActionListener listener) {
		this.context = context;
		this.listener = listener;
	}


	public void addItems(ArrayList<Company> newItems) {
		// A null argument appends nothing but still triggers a redraw.
		if (newItems == null) {
			newItems = new ArrayList<>();
		}
		companies.addAll(newItems);
		notifyDataSetChanged();
	}
	
	public void clearItems() {

		if (companies != null) {
			companies.clear();
		}
		// Leaves an empty list in place, so getCount returns 0 and the list redraws empty.
		companies = new ArrayList<>();
		notifyDataSetChanged();
		
	}
	
	@Override
	public Company getItem(int position) {
		return companies.get(position);
	}

	@Override
	public int getCount() {
		return companies.size();
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so an id follows the row's place in the list rather than
		// the company.
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CompanyViewHolder holder;
		View root;
		// A new row is inflated, with its holder attached as the tag, only when no recycled view
		// is given; recycled views reuse the views their holder already looked up.
		if (convertView == null) {
			root = View.inflate(context, R.layout.row_corp_list, null);
			holder = new CompanyViewHolder(root);
			root.setTag(holder);
		} else {
			root = convertView;
			holder = (CompanyViewHolder) convertView.getTag();
		}
		Company item = companies.get(position);
		
		try {
			//상/코/외/개/부/등/
			String crpType = "";
			String typ2 = item.typ2;
			String crp = item.crp;
			// A null typ2 leaves the label empty. Codes "4" and "5" depend on crp: "1" gives one
			// label, any other value gives another, and a null crp gives none. Codes outside "1"
			// to "12" get the default label.
			if (typ2 != null)
			{
				switch (typ2)
				{
					case "1": {
						crpType = "상";
						break;
					}
					case "2": {
						crpType = "코";
						break;
					}
					case "3": {
						crpType = "외";
						break;
					}
					case "4":
					case "5": {
						if (crp != null) {
							if (crp.equals("1")){
								crpType = "일";
							}
							else{
								crpType = "개";
							}
						}
						else
							crpType = "";
						break;
					}
					case "6": {
						crpType = "부";
						break;
					}
					case "7":
					case "8": {
						crpType = "폐";
						break;
					}
					case "9": {
						crpType = "피";
						break;
					}
					case "10": {
						crpType = "상";
						break;
					}
					case "11": {
						crpType = "코";
						break;
					}
					case "12": {
						crpType = "넥";
						break;
					}
					default: {
						crpType = "지";
						break;
					}
				}
			}			

			holder.stateText.setText(crpType);

			if (item.cmp_nm != null)
				holder.companyNameText.setText(item.cmp_nm);
			if (item.bz_ins_no != null)
				holder.businessNumText.setText(UlinkUtils.businessNumFormat(item.bz_ins_no));
			if (item.ind_nm != null)
				holder.categoryText.setText(item.ind_nm);
			if (item.i_addr != null)
				holder.addressText.setText(item.i_addr);
			if (item.mgr_nm != null) {
				// Only the last comma-separated name is shown; for "A,B,C" the text is "C".
				if (item.mgr_nm.contains(",")) {
					String[] ceos = item.mgr_nm.split(",");
					holder.ceoText.setText(ceos[ceos.length-1]);
				}
				else
					holder.ceoText.setText(item.mgr_nm);
			}
					
			// Only a favority value of exactly 1 checks the box; 0 or any other value clears it.
			if (item.favority == 1) {
				holder.favoriteCheckBox.setChecked(true);
			} else {
				holder.favoriteCheckBox.setChecked(false);
			}
			
		} catch (Exception e) {
			// A failure while filling the row is logged and skipped, so the click listeners below
			// are still attached.
			AppLogger.logException(e);
		}

		try {
			// Listeners are attached on every call and replace those set for the view's previous
			// position, so each click reports the position this view now shows.
			holder.row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (listener != null)
						listener.onItemClick(position);

				}
			});

		} catch (Exception e) {
			AppLogger.logException(e);

		}
				

		try {
			holder.newsIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (listener != null)
						listener.onNewsClick(position);
				}
			});			
			
		} catch (Exception e) {
			AppLogger.logException(e);

		}
		
		final CompanyViewHolder viewHolder = holder;
		try {
			// A CheckBox toggles itself before its click listener runs, so isChecked here is the
			// new state the user just chose.
			holder.favoriteCheckBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) 
				{
					if (listener != null)
						listener.onFavoriteChanged(position, viewHolder.favoriteCheckBox.isChecked());
				}
			});
			
		} catch (Exception e) {
			AppLogger.logException(e);

		}

		
		return root;
	}

	private class CompanyViewHolder {
		LinearLayout row;
		TextView stateText;
		TextView companyNameText;
		TextView businessNumText;
		TextView categoryText;
		TextView addressText;
		TextView ceoText;
		ImageView newsIcon;
		CheckBox favoriteCheckBox;

		public CompanyViewHolder(View root) {
			row = (LinearLayout) root.findViewById(R.id.loRow);
			stateText = (TextView) root.findViewById(R.id.tvState);
			companyNameText = (TextView) root.findViewById(R.id.tvCompany);
			newsIcon = (ImageView) root.findViewById(R.id.ivNews);
			favoriteCheckBox = (CheckBox) root.findViewById(R.id.cbFavorite);
			businessNumText = (TextView) root.findViewById(R.id.tvBusinessNum);
			categoryText = (TextView) root.findViewById(R.id.tvCategory);
			addressText = (TextView) root.findViewById(R.id.tvAddress);
			ceoText = (TextView) root.findViewById(R.id.tvCeo);
		}
	}
}
