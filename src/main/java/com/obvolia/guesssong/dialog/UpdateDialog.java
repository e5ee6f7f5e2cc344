/*
 * Presents an app-update prompt with an HTML description, downloads the package through
 * UpdateAppManager and can launch the system installer for it. The force flag is ignored when
 * UpdateDialogHelper.isDebuggable is true; otherwise it turns the close button into a full app
 * exit. Outside touches never cancel the dialog, and back-key handling goes to BackKeyListener.
 * installApk opens the installer only when the archive's package name and signatures match the
 * installed app.
 */
package com.obvolia.guesssong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.util.UpdateDialogHelper;
import com.obvolia.guesssong.util.UpdateHttpClient;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;

import java.io.File;
import java.util.Arrays;

public class UpdateDialog extends Dialog {

    LinearLayout contentLayout;
    ImageView closeButton;
    Context context;

    private String title, description;
    boolean forceUpdate = false;

    String apkUrl;
    TextView progressText;
    private TextView descriptionView;
    private String downloadUrl;

    ProgressBar progressBar;

    public UpdateDialog(@NonNull Context context, String title, String description, String downloadUrl, boolean force) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.title = title;
        this.description = description;
         this.downloadUrl = downloadUrl;
        if(UpdateDialogHelper.isDebuggable(context))
        {
            this.forceUpdate = false;
        }
        else{
            this.forceUpdate = force;
        }
        // apkUrl is assigned here only from a non-empty downloadUrl; a new dialog otherwise leaves
        // it null.
        if(!TextUtils.isEmpty(downloadUrl))
        {
            apkUrl = downloadUrl;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);

        setOnCancelListener(dialog -> {

            System.gc();
        });

        progressText = findViewById(R.id.progressText);
        progressBar = findViewById(R.id.progressBar);
        descriptionView = (TextView)findViewById(R.id.description);

        findViewById(R.id.closeButton).setOnClickListener(v -> {
            // When the update is forced, context is cast to Activity, so the dialog must then have
            // been built with an Activity context or this throws ClassCastException.
            if(forceUpdate) {
                //直接退出应用
                BaseApplication.exitAppCompletely((Activity)(context));
            }else {
                cancel();
            }
        });

        setOnKeyListener(new BackKeyListener(this));

        // closeButton holds the updateImage view, not the R.id.closeButton view wired above, and
        // its click goes to DialogClickListener.
        closeButton = findViewById(R.id.updateImage);
        contentLayout = findViewById(R.id.contentLayout);

        closeButton.setOnClickListener(new DialogClickListener(this));

        showDescription();
    }

    /**
     * Creates and shows a new ConfirmDialog2 on each call, with the confirm_exit, exit_app and
     * continue_play strings and a DialogActionHandler holding this dialog.
     */
    final void showExitDialog() {
        ConfirmDialog2 dialog = new ConfirmDialog2(context, true, context.getString(R.string.confirm_exit),
                context.getString(R.string.exit_app),
                context.getString(R.string.continue_play),
                new DialogActionHandler(this));

        dialog.show();
    }

    private void showDescription()
    {
        descriptionView.setText(Html.fromHtml(description));
    }

    public void startDownload() {

        UpdateAppBean updateAppBean=new UpdateAppBean();
        // Uses downloadUrl unless it is null or empty, in which case the package-visible apkUrl
        // supplies the address.
        updateAppBean.setApkFileUrl(TextUtils.isEmpty(downloadUrl) ? apkUrl : downloadUrl);

        String directory;
        // The external storage root is used when storage is mounted or not removable. If reading
        // it throws, directory becomes empty and the public Downloads directory is used instead.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || !Environment.isExternalStorageRemovable()) {
            try {
                directory = Environment.getExternalStorageDirectory().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                directory = "";
            }
            if (TextUtils.isEmpty(directory)) {
                directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
        } else {
            directory = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        updateAppBean.setTargetPath(directory);
        updateAppBean.setHttpManager(new UpdateHttpClient());

        UpdateAppManager.download(context, updateAppBean, new UpdateProgressListener(this));
    }

    /**
     * Launches the system package installer for the file at filePath, but only after
     * matchesInstalledPackage accepts it. A rejected file is logged and nothing opens.
     */
    public static void installApk(@NonNull Context context,@NonNull String filePath) {
        try {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            File file = new File(filePath);

            if (!matchesInstalledPackage(context, filePath)) {
                Log.e("installApk", "package does not match installed app signature");
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(context, "com.obvolia.guesssong.TTFileProvider", file);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }

            context.startActivity(install);

        }catch(IllegalArgumentException ex) {

            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths. Only that exception is caught, and it is just logged.
            Log.e("installApk", "exception:" + ex.getMessage());
        }
    }

    /**
     * Returns true only when the archive parses, declares this app's package name, carries at
     * least one signature, and its signature array equals the installed one element by element in
     * order. For example, the same signers in a different order give false. An installed package
     * that is not found also gives false.
     */
    private static boolean matchesInstalledPackage(Context context, String filePath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
        if (archive == null || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && archive.signatures.length > 0
                    && installed.signatures != null
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
