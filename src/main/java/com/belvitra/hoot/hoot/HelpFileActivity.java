/*
 * Loads the asset named by the intent's "html" extra as UTF-8 text and shows it in the layout's
 * web view. The asset folder is the base URL, so relative links and images in the page resolve
 * there. If the extra is missing or the asset cannot be read, a one-line page saying there is no
 * such help page is shown instead.
 */
package com.belvitra.hoot.hoot;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.belvitra.hoot.hoot.databinding.AppNewsBinding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the help page (an asset) that the "html" extra names.
 */
public class HelpFileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStartTheme(this);
        AppNewsBinding binding = AppNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String file = getIntent().getStringExtra("html");
        // The fallback is built before the read, so both a null name and a failed read leave it in
        // place.
        String html = "<p>There is no help page named " + file + ".</p>";
        if (file != null) {
            try {
                html = readAsset(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        binding.textNews.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    private String readAsset(String file) throws IOException {
        InputStream in = getAssets().open(file);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies in 4096-byte chunks and stops once read returns -1 at the end of the asset.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        // Decoding the whole byte buffer at the end keeps a multibyte UTF-8 character whole even
        // when it spans two reads.
        return out.toString("UTF-8");
    }
}
