/*
 * Shows a full-screen WebView whose page is an inline HTML document holding a single iframe that
 * embeds an online Kotlin editor, 450 pixels high and full width.
 */
package info.belnolor.natgeowild.view.activities;

import android.os.Bundle;

import app.video.BaseActivity;

import app.databinding.CompilerActivityBinding;

public final class CompilerActivity extends BaseActivity {
    public CompilerActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        super.onCreate(savedInstanceState);

        binding = CompilerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The embedded editor runs as script inside the iframe, so JavaScript must be enabled
        // before the page is loaded.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A null MIME type makes WebView treat the data as text/html, and the commented-out
        // playground tags in the markup are inert, leaving only the iframe and an empty div to
        // render.
        binding.webView.loadData("<html>\n" +
                "<head>\n" +
                "    <title>Kotlin Compiler</title>\n" +
                "</head>\n" +
                "<body>\n" +
                "<iframe\n" +
                "        frameBorder=\"0\"\n" +
                "        height=\"450px\"\n" +
                "        src=\"https://onecompiler.com/embed/kotlin\"\n" +
                "        width=\"100%\"\n" +
                "></iframe>\n" +
                "\n" +
                "<!--<script src=\"https://unpkg.com/kotlin-playground@1\" data-selector=\".code\"></script>-->\n" +
                "<!--<div class=\"code\" theme=\"darcula\" data-highlight-only></div>-->\n" +
                "<!--<script src=\"https://unpkg.com/kotlin-playground@1\"></script>-->\n" +
                "<!--<script>-->\n" +
                "<!--document.addEventListener('DOMContentLoaded', function() {-->\n" +
                "<!--  KotlinPlayground('.code-blocks-selector');-->\n" +
                "<!--});-->\n" +
                "<!--</script>-->\n" +
                "<div></div>\n" +
                "</body>\n" +
                "</html>", null, "UTF-8");
    }
}
