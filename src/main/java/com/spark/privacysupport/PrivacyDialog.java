/*
 * Shows the consent dialog, built through Builder from an Activity, a ProtocolResult and a
 * PrivacyCallback. onCreate inflates dialog_privacy. Its refuse button finishes the host activity,
 * and its agree button stores the consent flag that Privacy.check reads and then calls onAgree.
 * initContentTv renders the result's HTML content and turns each occurrence of 《name》, for each
 * protocol in the result's list, into a link that opens that protocol's URL with ACTION_VIEW.
 * show() sizes the window as a fraction of the display once the dialog is showing.
 */
package com.spark.privacysupport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

/**
 * description: 隐私弹窗dialog
 */
public class PrivacyDialog extends AlertDialog {

    private final Activity activity;
    private final ProtocolResult protocolResult;
    private final PrivacyCallback callback;


    /**
     * Only Builder.build reaches this constructor. onCreate and show use activity and
     * protocolResult directly, so both must be set, while callback may be left unset.
     */
    private PrivacyDialog(Builder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.protocolResult = builder.result;
        this.callback = builder.callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Back and outside taps do not dismiss the dialog, so the user has to pick refuse or
        // agree.
        setCancelable(false);
        // A transparent window background lets the layout's own background shape show through.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //拒绝
        Button refuseButton = findViewById(R.id.refuse);

        refuseButton.setBackgroundResource(R.drawable.drawable_round_edge);

        //同意
        Button agreeButton = findViewById(R.id.agree);

        refuseButton.setOnClickListener(v -> {
            dismiss();
            // Refusing leaves the consent flag false, so the next Privacy.check shows the dialog
            // again.
            activity.finish();
        });

        agreeButton.setOnClickListener(v -> {
            dismiss();
            // Uses the file and key that Privacy.check reads, so the next check calls onAgree
            // without showing the dialog.
            activity.getSharedPreferences(Privacy.SP_PRIVACY, Context.MODE_PRIVATE).edit().putBoolean(Privacy.PRIVACY_AGREE, true).apply();
            if (callback != null) {
                callback.onAgree();
            }
        });

        Log.d("TestLL-TODO","PrivacyDialog -> onCreate");

        //设置内容
        initContentTv();
    }

    /**
     * 设置内容显示
     */
    private void initContentTv() {
        TextView contentTv = findViewById(R.id.content);
        Spanned htmlSpanned = Html.fromHtml(protocolResult.getContent());//去除 HTML 标签
        contentTv.setText(htmlSpanned);
        // The text is copied into a SpannableString so clickable spans can be added. Setting it
        // again below replaces the plain text set just above.
        SpannableString htmlSpannableString = new SpannableString(htmlSpanned);
        for (ProtocolInfo protocolInfo : protocolResult.getProtocolList()) {
            setClickableSpan(htmlSpannableString, protocolInfo);//生成点击跳转部分
        }

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentTv.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
        contentTv.setText(htmlSpannableString);
    }

    /**
     * 根据 ProtocolInfo 生成超链接
     *
     * @param string          对象
     * @param protocolInfo 数据源
     */
    private void setClickableSpan(SpannableString string, ProtocolInfo protocolInfo) {
        // The match needs the book-title marks. For example, name "口才精灵-隐私政策" gives the search
        // text "《口才精灵-隐私政策》", and the bare name with no marks gets no link.
        String clickText = "《" + protocolInfo.getName() + "》";
        String content = string.toString();
        // Each search resumes after the end of the previous match. With an 11-character clickText
        // found at 10 and 40, spans cover [10,21) and [40,51). indexOf returns -1 when nothing is
        // left, which ends the loop.
        int start = content.indexOf(clickText);
        while (start >= 0) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Log.d("PrivacyDialog", "点击了" + clickText + ",跳转到" + protocolInfo.getType());
                    // The URL is looked up again from the protocol's type through
                    // ProtocolResult.obtain, not taken from the dialog's protocolResult.
                    Uri uri = Uri.parse(ProtocolResult.obtain(protocolInfo.getType()).getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                }
            };

            string.setSpan(clickableSpan, start, start + clickText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            start = content.indexOf(clickText, start + clickText.length());
        }
    }

    @Override
    public void show() {
        // super.show() runs onCreate first, so the size set below overrides the layout's size for
        // the window now showing.
        super.show();
        Log.d("TestLL-TODO","PrivacyDialog -> show");

        Window dialogWindow = getWindow();

        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Portrait on a 1080x2340 display gives 864x1404. Landscape on 2340x1080 takes both values
        // from the height, giving 864x972.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            lp.width = (int) (defaultDisplay.getWidth() * 0.8); // 宽度为屏幕宽度的80%

            lp.height = (int) (defaultDisplay.getHeight() * 0.6); // 高度为屏幕高度的60%
        } else {

            lp.width = (int) (defaultDisplay.getHeight() * 0.8);
            //高度设置为屏幕的0.9
            lp.height = (int) (defaultDisplay.getHeight() * 0.9);
        }
        dialogWindow.setAttributes(lp);

        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * Each setter returns the builder for chaining. build copies its three references into a new
     * dialog, so later setter calls do not change a dialog already built.
     */
    public static final class Builder {
        private Activity activity;
        private ProtocolResult result;
        private PrivacyCallback callback;


        public Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder callback(PrivacyCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder protocolResult(ProtocolResult result) {
            this.result = result;
            return this;
        }

        public PrivacyDialog build() {
            return new PrivacyDialog(this);
        }
    }
}
