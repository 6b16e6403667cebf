/*
 * Displays one notice passed in the intent as a serialized Notice and chooses which views to show
 * by its contents_type. Tapping an attachment checks its extension against a fixed MIME table. It
 * then either opens a copy already saved in Downloads or, after a confirm, starts
 * FileDownloadTask. The task's onFinished callback opens the file in an external viewer through a
 * FileProvider URI. Files downloaded by this screen are recorded and deleted in onDestroy.
 */
package com.melrorio.nameq.activities.main.views;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.R;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.databinding.NoticeDetailBinding2;
import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.download.FileDownloadTask;
import com.melrorio.nameq.objects.api.Notice;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class NoticeDetailActivity extends BaseActivity implements FileDownloadTask.DownloadListener2  {

    private static final String TAG = NoticeDetailActivity.class.getSimpleName();
    private NoticeDetailBinding2 binding;
    private WebSettings webSettings;

    /**
     * Filled only by onFinished and emptied by onDestroy.
     */
    ArrayList<File> downloadedFiles = new ArrayList<>();

    private void downloadAttachment(Notice.AttachedFile file) {
        try {
            // Unknown extensions are turned away before any file-system access, so only the types
            // listed in getType can be downloaded or opened.
            String mimeType = getType(file.attach_name);
            if( mimeType != null  ) {

                // From Android 10 (Q) on, the app-specific Downloads folder is used. Older
                // versions use the shared public Downloads folder.
                File externalPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                        : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

                // The attachment name is trimmed and joined to that folder. A name with ..
                // segments may resolve outside the folder, and the next check handles that with
                // the same toast as an unknown type.
                File filePath = new File(externalPath, file.attach_name.trim());

                if(!isInsideDirectory(externalPath, filePath)){
                    showToast("지원하지 않는 형식입니다.");
                }else if(filePath.exists()){
                    openFile(filePath, file.attach_name);
                }else{
                    ConfirmDialog confirmDialog = new ConfirmDialog.ConfirmDialogBuilder(this)
                            .setTitle("다운로드")
                            .setMessage("첨부파일을 다운로드 하시겠습니까?")
                            .build();
                    confirmDialog.setListener((dialog, which) -> onDownloadConfirmed(file, dialog, which));
                    confirmDialog.show();
                }

            }else showToast("지원하지 않는 형식입니다.");

        } catch (Exception e) {
            // Every failure here, including an IOException from resolving canonical paths, is only
            // logged; the user sees no message.
            AppLogger.logException( e);
        }
    }

    private void onDownloadConfirmed(Notice.AttachedFile file, DialogInterface dialog, int which) {
        if(which ==  DialogInterface.BUTTON_POSITIVE  ) {
            FileDownloadTask downloadTask = new FileDownloadTask(this, this );
            // The task gets attach_file and attach_name and reports back to this activity, which
            // is its DownloadListener2.
            downloadTask.execute(file.attach_file, file.attach_name );
        }
    }

    private void onBackClicked(View v) { finish();  }

    /**
     * Canonical paths resolve .. segments and symbolic links before the comparison. The trailing
     * separator stops a sibling such as /data/dl2/a from matching the base /data/dl/. A null dir
     * falls back to the current directory.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String basePath = (dir != null ? dir : new File(".")).getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(basePath);
    }

    private String getType(String path){
        String type = null;
        // This takes the text after the last dot and matches it case-sensitively. So report.PDF
        // yields PDF, which returns null, and a name with no dot is compared whole.
        String extension = path.substring( path.lastIndexOf(".")+1 );
        switch(extension){
            case "doc" :
                type = "application/msword";
                break;
            case "ai" : case "ps" : case "eps" :
                type = "application/postscript";
                break;
            case "pdf" :
                type = "application/pdf";
                break;
            case "ppt" :
                type = "application/x-mspowerpoint";
                break;
            case "htm" : case "html" :
                type = "text/html";
                break;
            case "txt" :
                type = "text/plain";
                break;
            case "mpg" : case "mpe" : case "mpeg" :
                type = "video/mpeg";
                break;
            case "avi" :
                type = "video/x-msvideo";
                break;
            case "gif" :
                type = "image/gif";
                break;
            case "jpg" : case "jpeg" : case "jpe" :
                type = "image/jpeg";
                break;
            case "xls" :
                type = "application/vnd.ms-excel";
                break;
            case "mov" : case "qt" :
                type = "video/quicktime";
                break;
            case "movie" :
                type = "video/x-sgi-movie";
                break;
            case "xml" :
                type = "text/xml";
                break;
            case "css" :
                type = "text/css";
                break;
            case "mdb" :
                type = "application/msaccess";
                break;
            case "ccad" :
                type = "application/clariscad";
                break;
            case "dwg" :
                type = "application/acad";
                break;
            case "dxf" :
                type = "application/dxf";
                break;
        }

        return type;
    }

    private void openFile(File file, String path) {
        if(file.exists() ){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String type = getType(path);
            if(type != null){
                // The authority is the package name plus .provider. The read-permission flag lets
                // the viewer app open this content URI.
                Uri fileUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
                intent.setDataAndType(fileUri, type);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try{
                    startActivity(intent);
                    return;
                }catch(ActivityNotFoundException e){
                    showToast("해당 파일을 보기위한 전용 뷰어 앱이 존재하지 않습니다.");
                    return;
                }
            }
        }
        // Reached when the file does not exist or its extension is not in getType.
        showToast("지원하지 않는 형식입니다.");

    }

    void initWebView(WebView webView){

        webView.setWebViewClient(new WebViewClient());
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A cached copy is used whenever one exists, even if it is stale; the network is used only
        // when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
    }

    @Override
    public void onCanceled(String message) {
       showToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice_detail);
        binding.setLifecycleOwner(this);



        findViewById(R.id.loHeader).setBackgroundResource(R.color.main1);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        ImageView imageView = (findViewById(R.id.btn_back));
        imageView.setImageResource(R.drawable.icon_basic_back);


        // Expects the caller to put a Notice under the key object. Its contents_type then picks
        // the layout.
        Notice notice = (Notice) getIntent().getSerializableExtra("object");


        String title = "";
        // Only types 0, 2 and 3 are handled. Any other value leaves visibility as the layout
        // defines it and the header title empty.
        switch(notice.contents_type){
            case "0":
                binding.titleText.setVisibility(View.GONE);
                binding.webView.setVisibility(View.GONE);
                title = "알림";
                break;
            case "2"://뉴스-상세페이지로 이동
                this.initWebView(binding.webView);
                binding.webView.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.GONE);
                binding.linkText.setVisibility(View.GONE);
                // For news, contents is loaded as a web URL instead of being shown as text.
                binding.webView.loadUrl(notice.contents);
                title = "뉴스";
                break;
            case "3" :
                binding.webView.setVisibility(View.GONE);
                // The prefix is written into the Notice object itself, before tagText displays its
                // title.
                notice.title = "[공지] " + notice.title;
                binding.summaryText.setText(notice.reg_date);
                title = "공지사항";
                break;
        }
        binding.headerView.setTitle(title);
        binding.headerView.setOnBackButtonClickListener( v-> finish() );
        binding.tagText.setText(notice.title);
        binding.linkText.setText(notice.getContent());

        if (notice.files != null && notice.files.size() > 0) {
            // There are three attachment views. Math.min pins every file past the third to the
            // last slot, so with four files the third view ends up showing and opening the fourth.
            TextView[] slots = {binding.dateText, binding.attachedText2, binding.attachedText3};
            int slot = 0;
            for (final Notice.AttachedFile attachment : notice.files) {
                TextView attachedText = slots[Math.min(slot++, slots.length - 1)];
                attachedText.setText(attachment.attach_name);
                attachedText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own attachment, so a tap opens the file that
                        // view last displayed.
                        downloadAttachment(attachment);
                    }
                });
            }
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }

        binding.titleText.setOnClickListener(v -> onBackClicked(v));

    }

    @Override
    public void onFinished(File file, String filePath) {
        // Recorded so onDestroy deletes it later. The viewer opened below reads it while this
        // screen is stopped.
        downloadedFiles.add(file);
        openFile(file, filePath);
    }

    @Override
    protected void onDestroy() {
        // This runs on every destroy, including when the activity is recreated for a configuration
        // change.
        super.onDestroy();

        try{
            // The iterator's remove is used so entries can be dropped while looping. A file that
            // fails to delete stays in the list.
            Iterator<File> iterator = downloadedFiles.iterator();
            while (iterator.hasNext()) {
                File file = iterator.next();

                String filePath = file.getAbsolutePath();
                boolean result = file.delete();
                Log.d(TAG,  String.format("Deleted file path : %s \nresult : %b",filePath, result  ));

                if(result){iterator.remove();}
            }

        }catch(Exception e){
            // An exception ends the loop, so files not yet visited stay both on disk and in the
            // list.
            AppLogger.logException(e);
        }

    }




}
