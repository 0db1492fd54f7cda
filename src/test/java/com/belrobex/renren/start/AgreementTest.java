/*
 * Follows each agreement link to the page it opens and checks that the server's text reaches it.
 * tapLink finds the ClickableSpan at the phrase's first character and calls its onClick, as a
 * touch on that phrase would. shownText launches the started WebViewActivity and waits until the
 * page has loaded its HTML.
 */
package com.belrobex.renren.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.igo.main_my.activity.WebViewActivity;
import com.belrobex.renren.zwyt.dialog.AgreementDialog;
import com.belrobex.renren.zwyt.ksad.ScjStartActivity;
import com.belrobex.renren.zwyt.login.PhoneLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** The agreement links of the start dialog and the login screen show the server's texts. */
public class AgreementTest extends StartTestCase {

    @Test
    public void agreementLinksShowTheServersTexts() {
        launch(ScjStartActivity.class, null);
        tapLink(shownDialog(AgreementDialog.class).findViewById(R.id.tv_hit), "《服务协议》");
        assertTrue(shownText(started(WebViewActivity.class)).contains("广告由第三方提供"));

        PhoneLoginActivity login = launch(PhoneLoginActivity.class, null);
        tapLink(login.findViewById(R.id.tv_agreement_user), "《平台服务协议》");
        assertTrue(shownText(started(WebViewActivity.class)).contains("欢迎使用人人爱购"));
    }

    private static void tapLink(TextView view, String phrase) {
        Spanned text = (Spanned) view.getText();
        // A missing phrase gives -1 here, so no span is found and indexing [0] throws, failing the
        // test.
        int at = text.toString().indexOf(phrase);
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view);
    }

    /** What the agreement page shows once the server has answered. */
    private String shownText(Intent intent) {
        WebView html = launch(WebViewActivity.class, intent).findViewById(R.id.tv_html);
        ShadowWebView web = shadowOf(html);
        // The page is filled through loadDataWithBaseURL once the server answers, so the test
        // waits until such a call has been recorded.
        await("the agreement text", () -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL().data;
    }
}
