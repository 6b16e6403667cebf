/*
 * Lets JavaScript in a WebView show dialogs and toasts, load a URL after the user confirms, close
 * the host activity, and read the stored user profile as JSON. Native code fills the profile
 * fields through the setters, and the page later calls requestLogin to read them. Bridge methods
 * are invoked on a background thread rather than the UI thread. For that reason, dialogs and
 * toasts are shown through runOnUiThread, and a confirmed URL is loaded through the supplied
 * Handler.
 */
package com.melrorio.nameq.classes.mall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the profile values between the native setters and the page's requestLogin call, and keeps
 * the three references every bridge method uses.
 */
public class MallWebBridge
{
    /**
     * Target of the page load that alertGoUrl triggers once the user confirms.
     */
    private WebView webView;
    private Activity activity;
    /**
     * Receives the page-load Runnable, so its looper decides which thread calls loadUrl.
     */
    private Handler handler;
    /**
     * Every profile field starts as an empty string, so requestLogin emits all of its keys even
     * when no setter has been called.
     */
    private String userId = "";
    private String userUid = "";
    private String userName = "";
    private String userMobile = "";
    private String userEmail = "";
    private String userPost = "";
    private String userAddr1 = "";
    private String userAddr2 = "";
    private String redirection = "";
    private String userType = "";
    private String birthDate = "";
    private String gender = "";

    /**
     * Only stores the references; no bridge method null-checks them, so all three must be non-null
     * before the page calls in.
     */
    public MallWebBridge(Activity activity, final WebView webView, final Handler handler)
    {
        this.webView = webView;
        this.activity = activity;
        this.handler = handler;
    }

    @JavascriptInterface
    public void alertGoUrl(final String msg, final String url)
    {
        // The builder is configured on the bridge thread, but the dialog is only created and shown
        // on the UI thread.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("안내");
        builder.setMessage(msg);
        // With cancelling disabled, the back key and outside taps do nothing, so the user must
        // press one of the buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("확인", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The page is loaded on the handler's thread
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Concatenating with an empty string turns a null url into the text "null"
                        // before it is loaded.
                        webView.loadUrl("" + url);
                    }
                });
            }
        });
        builder.setNegativeButton("취소", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Cancelling only closes the dialog and the WebView stays on its current page.
                dialog.cancel();
            }
        });
        // Creating and showing a dialog requires the UI thread, which the bridge call is not on.
        activity.runOnUiThread(() -> builder.create().show());
    }

    /**
     * Same non-cancelable dialog as alertGoUrl, but with a single button that only closes it.
     */
    @JavascriptInterface
    public void alert(final String msg)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("안내");
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("확인", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
            }
        });
        activity.runOnUiThread(() -> builder.create().show());
    }

    @JavascriptInterface
    public void requestBrowser(String sharedData)
    {
        // Only writes the payload to the log at error level under the tag myLog, and nothing is
        // returned to the page.
        Log.e("myLog", "requestBrowser : " + sharedData);
    }

    @JavascriptInterface
    public void toastShort(String msg)
    {
        // The toast is posted to the UI thread because the bridge thread cannot show it.
        activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
    }

    @JavascriptInterface
    public void toastLong(String msg)
    {
        activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_LONG).show());
    }

    /**
     * Non-cancelable dialog whose only button ends the host activity, so acknowledging the message
     * always closes the screen.
     */
    @JavascriptInterface
    public void wrongApproach(final String msg)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("안내");
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("확인", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
                // Runs after the dialog is cancelled, so the dialog is gone before the activity
                // finishes.
                activity.finish();
            }
        });
        activity.runOnUiThread(() -> builder.create().show());
    }

    // Hands the stored user data to the mall page as JSON
    @JavascriptInterface
    public String requestLogin()
    {
        // Values are copied into the JSON at call time, so setters called later show up only on
        // the page's next call.
        try
        {
            JSONObject object = new JSONObject();
            object.put("USER_ID", userId);
            object.put("USER_UID", userUid);
            object.put("USER_NAME", userName);
            object.put("USER_MOBILE", userMobile);
            object.put("USER_EMAIL", userEmail);
            object.put("USER_POST", userPost);
            object.put("USER_ADDR1", userAddr1);
            object.put("USER_ADDR2", userAddr2);
            object.put("REDIRECTION", redirection);
            object.put("USER_TYPE", userType);
            object.put("BIRTH_DATE", birthDate);
            object.put("GENDER", gender);
            // These two values repeat what getMallUrl and getMallLoginPath return, and both places
            // must change together.
            object.put("MALL_URL", "http://mall.example");
            object.put("MALL_LOGIN_URL", "/m/member/auth_mobile.asp");
            object.put("ACCESS_TOKEN", "YOUR_ACCESS_TOKEN");
            return object.toString();
        }
        catch (JSONException e)
        {
            // On failure the page receives plain text instead of JSON, so the JavaScript caller
            // must handle a reply that does not parse.
            return "Failed to create JSONObject" + e;
        }
    }

    @JavascriptInterface
    public void exit()
    {
        activity.finish();
    }

    @JavascriptInterface
    public String getPkgName()
    {
        // Gives the page the Android package name of the hosting app.
        return activity.getPackageName();
    }

    /**
     * Static so native code can build the mall address without a bridge instance, and it matches
     * MALL_URL in requestLogin.
     */
    public static String getMallUrl()
    {
        return "http://mall.example";
    }

    public static String getMallLoginPath()
    {
        return "/m/member/auth_mobile.asp";
    }

    /**
     * Setters assign without checks, and JSONObject.put with a null value removes the key, so a
     * field set to null is left out of the requestLogin JSON.
     */
    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public void setUserUid(final String userUid)
    {
        this.userUid = userUid;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public void setUserMobile(String userMobile)
    {
        this.userMobile = userMobile;
    }

    public void setUserEmail(final String userEmail)
    {
        this.userEmail = userEmail;
    }

    public void setUserPost(String userPost)
    {
        this.userPost = userPost;
    }

    public void setUserAddr1(String userAddr1)
    {
        this.userAddr1 = userAddr1;
    }

    public void setUserAddr2(String userAddr2)
    {
        this.userAddr2 = userAddr2;
    }

    /**
     * Only passed through to the page as REDIRECTION, and the bridge never reads it itself.
     */
    public void setRedirection(String redirection)
    {
        this.redirection = redirection;
    }

    public void setUserType(String userType)
    {
        this.userType = userType;
    }

    public void setBirthDate(String birthDate)
    {
        this.birthDate = birthDate;
    }

    public void setGender(String gender)
    {
        this.gender = gender;
    }
}
