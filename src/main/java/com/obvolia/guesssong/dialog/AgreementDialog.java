/*
 * Shows a centred consent dialog that lets the user start WeChat login only after ticking a check
 * row. The agreed flag and the context field are package-visible so AgreeClickListener can read
 * them. The dialog's own click handlers close it, set the flag, or open the service and privacy
 * pages in WebActivity.
 */
package com.obvolia.guesssong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.obvolia.guesssong.R;
import com.obvolia.guesssong.WebActivity;

public class AgreementDialog extends Dialog {

    /**
     * Starts false for each new dialog. Only the check row sets it, and nothing in this class sets
     * it back.
     */
    boolean agreed = false;
    private ImageView checkImage;
    Context context;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.agreement_dialog);
        getWindow().setGravity(Gravity.CENTER);

        checkImage = (ImageView)findViewById(R.id.checkImage);
        setCanceledOnTouchOutside(true);

        // Cancelling by the close button, an outside touch or the back key only requests a garbage
        // collection here.
        setOnCancelListener(dialog -> {

            System.gc();
        });

        findViewById(R.id.closeButton).setOnClickListener(v -> {
            cancel();
        });

        findViewById(R.id.agreeButton).setOnClickListener(new AgreeClickListener(this));
        findViewById(R.id.serviceText).setOnClickListener(v->{
            WebActivity.loadURL(context, getContext().getString(R.string.user_agreement), "http://api.service.example/gsg-user/api/view/service-agreement.html");
        });

        findViewById(R.id.checkLayout).setOnClickListener(v -> {
            // Ticking is one-way, and later clicks repeat the same assignment and image.
            agreed = true;
            checkImage.setImageResource(R.drawable.ic_checked);
        });

        findViewById(R.id.privateText).setOnClickListener(v->{
            WebActivity.loadURL(context, getContext().getString(R.string.security_policy), "http://api.service.example/gsg-user/api/view/privacy-agreement.html");
        });
    }
}
