/*
 * Shows the about screen: it binds the layout's views, fills the version label from the installed
 * package, turns three HTML string resources into clickable text, and wires two buttons that hand
 * off to other apps through intents. All of this happens in onCreate, which assigns every view
 * field before any listener can run.
 */
package com.renlarex.apps.magicsquarepuzzle;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {
    ImageView imgViewAppIcon;
    TextView
        txtViewAppName,
        txtViewAppVersion,
        txtViewAppWebsite,
        textViewDeveloperWebSite,
        txtViewDeveloperEmail;

    Button
        btnShare,
        btnRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        imgViewAppIcon = findViewById(R.id.imageViewAppIcon);
        txtViewAppName = findViewById(R.id.textViewAppName);
        txtViewAppVersion = findViewById(R.id.textViewVersion);
        txtViewAppWebsite = findViewById(R.id.textViewAppWebSite);
        textViewDeveloperWebSite = findViewById(R.id.textViewDeveloperWebSite);
        txtViewDeveloperEmail = findViewById(R.id.textViewDeveloperEmail);

        btnShare = findViewById(R.id.btnShare);

        btnShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The package name is read at click time and appended to the link text resource,
                // so the shared message ends with this app's id.
                final String appPackageName = getPackageName();
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    getResources().getString(R.string.playstore_link_text) + appPackageName);
                shareIntent.setType("text/plain");
                // createChooser makes the user pick the receiving app each time rather than going
                // to a saved default.
                startActivity(Intent.createChooser(shareIntent, "Share this app on..."));
            }
        });

        btnRate = findViewById(R.id.btnRate);

        btnRate.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                final String appPackageName = getPackageName();
                // The web details page is tried first; the market: scheme intent is started only
                // when no activity can handle the web view intent.
                try
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                catch (ActivityNotFoundException anfe)
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                }
            }
        });

        try {
            // Flag 0 asks for no extra package details, since only versionName is needed for the
            // label; on NameNotFoundException the label keeps its layout text.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            txtViewAppVersion.setText("Version " + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // fromHtml parses the resource's markup into styled spans, and setting LinkMovementMethod
        // is what makes the anchors respond to taps; without it the links render but do nothing.
        txtViewAppWebsite.setText(Html.fromHtml(getResources().getString(R.string.app_website)));
        txtViewAppWebsite.setMovementMethod(LinkMovementMethod.getInstance());

        textViewDeveloperWebSite.setText(Html.fromHtml(getResources().getString(R.string.developer_website)));
        textViewDeveloperWebSite.setMovementMethod(LinkMovementMethod.getInstance());

        txtViewDeveloperEmail.setText(Html.fromHtml(getResources().getString(R.string.developer_email)));
        txtViewDeveloperEmail.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
