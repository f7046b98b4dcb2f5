/*
 * Robolectric tests for the screens under the More entry: registration and purchase, sharing,
 * recommended software, contact dialogs, the about page and the outline page. Helpers unwrap the
 * share chooser that screens start, read bundled assets, and open the registration screen through
 * the main menu. The tests check dialog texts, toasts, started intents and loaded URLs, and reuse
 * PracticeTest's static helpers for clicks and dialogs. The static RegisterChecker.paid flag is
 * set only within one test and reset in a finally block, so later tests never see it.
 */
package com.elletor.exam;

import static com.elletor.exam.PracticeTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.elletor.api.ApiResult;
import com.elletor.internal.core.TestSupport;
import com.elletor.register.RegisterChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.Scanner;

/** Registration, sharing, recommended software, more/about and outline. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    /**
     * Takes the next started activity, which must be a chooser wrapping a text/plain send intent,
     * and returns the wrapped intent; the take consumes that start, so each call sees the next
     * one.
     */
    static Intent sharedIntent(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("text/plain", shared.getType());
        return shared;
    }

    static String asset(Activity activity, String name) throws Exception {
        try (InputStream in = activity.getAssets().open(name)) {
            // With the \A delimiter the scanner's one token is the whole stream, so the full asset
            // comes back as a single string.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    static GetRegisterCodeActivity openRegistration() throws Exception {
        Activity menu = TestSupport.startApp();
        MoreActivity more = (MoreActivity) openMenuEntry(menu, 11);
        // Entry 11 of the main menu is the More screen, and row 3 of its list opens registration.
        return (GetRegisterCodeActivity) TestSupport.tap(more, more.getListView(), 3);
    }

    @Test
    public void registrationIsRefusedAndReportsTheFailure() throws Exception {
        GetRegisterCodeActivity registration = openRegistration();
        View screen = registration.getWindow().getDecorView();
        assertTrue(text(screen, R.id.getregcode_hint_textview).startsWith("亲，本软件部分题目免费"));
        assertTrue(screen.findViewById(R.id.getregcode_regcode_button_register).isEnabled());

        ((ClipboardManager) registration.getSystemService(Context.CLIPBOARD_SERVICE)).setText(" ABCD-1234 ");
        // Pasting keeps the surrounding spaces; the copied share text ends with the code trimmed,
        // while the failure report later carries it untrimmed.
        click(registration, R.id.getregcode_regcode_button_paste);
        assertEquals(" ABCD-1234 ", text(screen, R.id.getregcode_regcode_textview));
        click(registration, R.id.getregcode_regcode_button_copy);
        assertTrue(sharedIntent(registration).getStringExtra(Intent.EXTRA_TEXT).endsWith("注册码为：ABCD-1234"));

        click(registration, R.id.getregcode_serial_button_buy);
        // Buying without a completed payment only shows a toast and opens no dialog.
        assertEquals("未完成支付，请购买后再注册", ShadowToast.getTextOfLatestToast());

        click(registration, R.id.getregcode_regcode_button_register);
        assertTrue(message().startsWith("注册失败"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(sharedIntent(registration).getStringExtra(Intent.EXTRA_TEXT).contains("我的注册码是： ABCD-1234 。"));
        // A failed registration writes no serial file and leaves the register button enabled for
        // another attempt.
        assertFalse(new File(registration.getApplicationInfo().dataDir, "serial.txt").exists());
        assertTrue(screen.findViewById(R.id.getregcode_regcode_button_register).isEnabled());
    }

    @Test
    public void aPaidAnswerStillMeetsTheLicenceCheck() throws Exception {
        GetRegisterCodeActivity registration = openRegistration();
        // The paid answer is forced just for this click; even then the registration-failure dialog
        // is expected.
        RegisterChecker.paid = true;
        try {
            click(registration, R.id.getregcode_serial_button_buy);
        } finally {
            RegisterChecker.paid = false;
        }
        assertTrue(message().startsWith("注册失败"));
    }

    @Test
    public void purchaseAnswersAreRead() {
        ApiResult paid = new ApiResult("{\"success\":true,\"message\":\"支付成功\"}");
        assertTrue(paid.isSuccess());
        assertEquals("支付成功", paid.getMessage());
        ApiResult unpaid = new ApiResult("{\"success\":false,\"message\":\"未支付\"}");
        assertFalse(unpaid.isSuccess());
        assertEquals("未支付", unpaid.getMessage());
        // Null, empty and HTML answers all fail to parse, so each keeps the default flag and
        // message.
        for (String unreadable : new String[] {null, "", "<html>"}) {
            assertFalse(new ApiResult(unreadable).isSuccess());
            assertEquals("无法识别购买结果", new ApiResult(unreadable).getMessage());
        }
    }

    @Test
    public void shareOffersTheAppByText() throws Exception {
        // Entry 9 of the main-menu grid is clicked with no view and must start a share chooser
        // holding the recommendation text.
        Activity menu = TestSupport.startApp();
        ((android.widget.GridView) menu.findViewById(R.id.mainmenu_grid)).performItemClick(null, 9, 9);
        assertEquals("亲，\"中级经济基础知识考试助手\"这款软件还不错，可以试用一下", sharedIntent(menu).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void recommendedSoftwareOpensLinks() throws Exception {
        Activity menu = TestSupport.startApp();
        MoreHelperSeriesActivity series = (MoreHelperSeriesActivity) openMenuEntry(menu, 10);
        ExpandableListView list = series.seriesList;
        assertEquals(4, series.seriesAdapter.getGroupCount());
        assertEquals("中级经济师职称考试软件", text(series.seriesAdapter.getGroupView(0, false, null, list), R.id.list_item_textview));
        list.expandGroup(0);
        list.expandGroup(2);
        // Expanding group 2 has collapsed group 0, so only one group is open at a time.
        assertFalse(list.isGroupExpanded(0));
        // group 2 is at position 2, its first child at 3
        list.performItemClick(series.seriesAdapter.getChildView(2, 0, false, null, list), 3, 0);
        // The child tapped under group 2 must start a view intent for its download link.
        Intent view = shadowOf(series).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("com.elletor.zqjc_12.apk"));

        list.collapseGroup(2);
        list.expandGroup(0);
        // With group 0 open its first child sits at flat position 1; tapping it starts nothing.
        list.performItemClick(series.seriesAdapter.getChildView(0, 0, false, null, list), 1, 0);
        assertNull(shadowOf(series).getNextStartedActivity());
    }

    @Test
    public void moreShowsDialogsAndTheAboutPage() throws Exception {
        Activity menu = TestSupport.startApp();
        MoreActivity more = (MoreActivity) openMenuEntry(menu, 11);
        // Rows 0 and 1 of the More list show contact dialogs, and row 2 opens the about page.
        more.getListView().performItemClick(null, 0, 0);
        assertEquals("技术支持：请加QQ好友12345678", message());
        press(DialogInterface.BUTTON_POSITIVE);
        more.getListView().performItemClick(null, 1, 1);
        assertEquals("知识交流：请添加QQ群87654321", message());

        AboutSoftwareActivity about = (AboutSoftwareActivity) TestSupport.tap(more, more.getListView(), 2);
        assertEquals("关于软件", text(about.getWindow().getDecorView(), R.id.exercise_activity_title));
        WebView page = about.webView;
        assertEquals("file:///android_asset/web/about.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(asset(about, "web/about.html").contains("function setVersion(version)"));
        // The page load is finished by calling the client's onPageFinished by hand; the page must
        // then be given a javascript URL that passes the version to its setVersion function.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals("javascript:setVersion('1.0')", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void outlineShowsTheBundledPage() throws Exception {
        TestSupport.startApp();
        // The outline screen is built directly, since no menu path to it is used here.
        OutlineOfSoftwareActivity outline = Robolectric.buildActivity(OutlineOfSoftwareActivity.class).setup().get();
        assertEquals("软件概述", text(outline.getWindow().getDecorView(), R.id.exercise_activity_title));
        WebView page = (WebView) outline.findViewById(R.id.about_software_tmpview1);
        assertEquals("file:///android_asset/web/outline.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(asset(outline, "web/outline.html").contains("软件概述"));
    }
}
