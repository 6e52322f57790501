/*
 * Shows a barcode scanner screen. onCreate logs the screen, locks portrait orientation on phones,
 * inflates the layout and builds a CodeScanner over the scanner view, which it keeps in
 * codeScanner. It then installs a DecodeResultCallback and a click handler on the view. onPause
 * and onResume call into that stored scanner, so they only act once onCreate has assigned it.
 */
package com.selroren.app.ui.search.scan_barcode;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.selroren.app.R;

import gp.Analytics;

import pt.DeviceUtils;

import ts.DecodeResultCallback;

import x8.e_2;

import zm.BaseActivity;

public class ScanBarcodeActivity extends BaseActivity {
    public static final int INITIAL_FLAG = 0;
    public CodeScanner codeScanner;
    /**
     * Passed to Analytics.logScreen as the screen name.
     */
    public String logTag = "ScanBarcodeActivity.class";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.logScreen(logTag);

        if(!DeviceUtils.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_scan_barcode);

        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        CodeScanner mCodeScanner = new CodeScanner(this,scannerView);
        codeScanner = mCodeScanner;
        // The callback gets this activity, so decoded results can reach the screen; 4 is passed
        // through unchanged.
        DecodeResultCallback decodeCallback = new DecodeResultCallback(this,4);
        // Set the decode callback and hand it to the decoder if the scanner is already initialized
        synchronized (mCodeScanner.a) {
            mCodeScanner.q = decodeCallback;
            if (mCodeScanner.t) {
                e_2 decoderWrapper = mCodeScanner.r;
                // The wrapper can be null even when the flag is set, so the callback is only
                // pushed to it when it exists; otherwise only the scanner's own field holds it.
                if (decoderWrapper != null) {
                    decoderWrapper.b.f = decodeCallback;
                }
            }
        }
        scannerView.setOnClickListener(new n6.ClickHandler(this,20));
    }

    @Override
    public void onPause() {
        // Called before super.onPause; the null guard covers the case where onCreate never
        // assigned the scanner.
        if(codeScanner != null) codeScanner.b();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after super.onResume, the reverse order of onPause.
        if(codeScanner != null) codeScanner.h();
    }
}
