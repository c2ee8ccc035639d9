/*
 * Exercises OpenIDLoginAndroid from a started AndroidLauncher: sign-in, liking a fan page,
 * sharing, inviting, paging of invitable friends and store voting. Graph API calls go out over
 * Apache HttpClient and are answered by the FakeHttp rules that graph() registers. Each matching
 * rule also records the calling thread, which awaitGraph() uses to check that the call left the
 * main thread and to wait for it. Because the main looper is paused, callbacks posted to it run
 * only when a test idles it. Every callback appends to answers, and each test compares that list
 * at the end.
 */
package sg.welvarel.x9;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.httpclient.FakeHttp;
import org.robolectric.shadows.httpclient.ShadowDefaultRequestDirector;
import org.robolectric.shadows.httpclient.TestHttpResponse;

import sg.welvarel.x9.fb.data.Person;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDefaultRequestDirector.class)
public class FacebookTest {
    ActivityController<AndroidLauncher> controller;
    AndroidLauncher activity;
    OpenIDLoginAndroid login;
    /**
     * Holds results from all callbacks in arrival order, so the asserts also check order.
     */
    final List<Object> answers = new ArrayList<>();
    /**
     * Synchronized because the rule matcher adds to it from the request's worker thread while the
     * test thread polls and removes.
     */
    final List<Thread> graphThreads = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void start() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        login = activity.openIDLogin;
    }

    private void graph(String urlPart, String body) {
        // add always returns true, so a request whose URI contains urlPart both matches and
        // records its thread. The && skips the recording for other URIs.
        FakeHttp.addHttpResponseRule(request -> request.getRequestLine().getUri().contains(urlPart)
            && graphThreads.add(Thread.currentThread()), new TestHttpResponse(200, body));
    }

    /**
     * Waits for the next Graph request, which must not block the main thread, then runs what it
     * hands back to the main thread.
     */
    private void awaitGraph() throws InterruptedException {
        // Polls every 10 ms up to 500 times, about five seconds. If no request came, remove(0)
        // throws IndexOutOfBoundsException and the test fails.
        for (int i = 0; graphThreads.isEmpty() && i < 500; i++) {
            Thread.sleep(10);
        }
        Thread thread = graphThreads.remove(0);
        assertNotSame(Looper.getMainLooper().getThread(), thread);
        // Joining makes sure the worker has finished and posted its result to the main looper
        // before idle() runs the queue.
        thread.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Error answers are stored as the message, and successes as "token/id/name".
     */
    private final b.a.h.a.b_2 signIn = new b.a.h.a.b_2() {
        public void a(String error) {
            answers.add(error);
        }

        public void a(String token, String id, String name) {
            answers.add(token + "/" + id + "/" + name);
        }
    };

    /**
     * button1 and button2 are the send and cancel buttons of the WebDialog. Idling runs whatever
     * the click posted.
     */
    private void pressDialogButton(int id) {
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signInAnswersAccountOrError() {
        // Trace: request before any account gives "Can not get fb info". loginFacebook then
        // answers "Can not signin fb", since GDXFacebook cancels sign-in while no account is set.
        // After setAccount, sign-in answers "tok/42/Lan".
        login.request(signIn);
        login.loginFacebook(signIn);
        login.gdxFacebook.setAccount("tok", "42", "Lan");
        login.loginFacebook(signIn);
        assertEquals(Arrays.asList("Can not get fb info", "Can not signin fb", "tok/42/Lan"), answers);
    }

    @Test
    public void likeOpensFanPageAndChecksOnReturn() throws Exception {
        login.like("777", answers::add, "");
        Intent page = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("https://www.facebook.com/777", page.getDataString());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.applicationInfo = new android.content.pm.ApplicationInfo();
        facebook.applicationInfo.packageName = "com.facebook.katana";
        facebook.applicationInfo.enabled = true;
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        login.like("777", answers::add, "");
        page = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("fb://page/777", page.getDataString());

        // A Graph error leaves answers empty and isHandledLike still true, so the like stays
        // pending for the next return.
        graph("/likes/777", "{\"error\":{\"message\":\"expired\"}}");
        shadowOf(activity).receiveResult(page, Activity.RESULT_OK, null);
        awaitGraph();
        assertTrue(answers.isEmpty());
        assertTrue(login.isHandledLike);

        // Clearing first keeps the error rule from answering the second check.
        FakeHttp.clearHttpResponseRules();
        // Once the likes list has an entry, the callback gets true, isHandledLike goes false and a
        // toast appears. getPageLikes called on its own returns that entry's created_time.
        graph("/likes/777", "{\"data\":[{\"created_time\":\"2026-12-01T10:00:00+0000\"}]}");
        shadowOf(activity).receiveResult(page, Activity.RESULT_OK, null);
        awaitGraph();
        assertEquals(Arrays.asList(true), answers);
        assertFalse(login.isHandledLike);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals("2026-12-01T10:00:00+0000", login.getPageLikes("tok", "42", "777"));
    }

    @Test
    public void shareByWebDialog() {
        // The send button completes the share with true, and the cancel button with false.
        login.share(answers::add, "", "https://example.org", "x9", "vui");
        pressDialogButton(android.R.id.button1);
        login.share(answers::add, "", "https://example.org", "x9", "vui");
        pressDialogButton(android.R.id.button2);
        assertEquals(Arrays.asList(true, false), answers);
    }

    @Test
    public void shareByIntent() {
        ResolveInfo other = resolveInfo("com.other.app");
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, other);
        login.shareBackup(answers::add, "", "https://example.org", "x9", "vui ");
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=https://example.org",
            shadowOf(activity).getNextStartedActivity().getDataString());

        // Once Facebook can take the intent, the intent is aimed at com.facebook.katana. Its text
        // is the message followed directly by the link; "vui " already ends with the space.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, resolveInfo("com.facebook.katana"));
        login.shareBackup(answers::add, "", "https://example.org", "x9", "vui ");
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.facebook.katana", shared.getComponent().getPackageName());
        assertEquals("vui https://example.org", shared.getStringExtra(Intent.EXTRA_TEXT));
        // The answer arrives only after the activity is paused and resumed, as when the user comes
        // back from sharing, and it is a single true.
        controller.pause().resume();
        assertEquals(Arrays.asList(true), answers);
    }

    /**
     * Fills in the package and a class name so that the component of the started intent carries
     * the package.
     */
    private static ResolveInfo resolveInfo(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".ShareActivity";
        info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        return info;
    }

    @Test
    public void inviteSendsToInvitableFriends() throws InterruptedException {
        // Each invite first loads invitable friends over Graph off the main thread, then shows the
        // dialog. Sending passes ids 1, 2 and 3 back as a list, compared as a set because order is
        // not asserted; cancelling passes null.
        graph("/me/invitable_friends", "{\"data\":[{\"id\":\"1\"},{\"id\":\"2\"},{\"id\":\"3\"}]}");
        login.invite(answers::add, "tok", "https://example.org", null, 5);
        awaitGraph();
        pressDialogButton(android.R.id.button1);
        login.invite(answers::add, "tok", "https://example.org", null, 5);
        awaitGraph();
        pressDialogButton(android.R.id.button2);
        assertEquals(2, answers.size());
        assertEquals(new HashSet<>(Arrays.asList("1", "2", "3")), new HashSet<>((List<?>) answers.get(0)));
        assertNull(answers.get(1));
    }

    /**
     * Sorting makes the comparison independent of the order in which the friends come back.
     */
    private List<String> ids(List<Person> people) {
        List<String> ids = new ArrayList<>();
        people.forEach(person -> ids.add(person.getId()));
        ids.sort(null);
        return ids;
    }

    @Test
    public void invitableFriendsPaging() {
        // The first page points at page2 through paging.next, so with limit -1 both pages are
        // read, giving six friends.
        graph("/me/invitable_friends", "{\"data\":[{\"id\":\"1\"},{\"id\":\"2\"},{\"id\":\"3\"}],"
            + "\"paging\":{\"next\":\"https://graph.facebook.com/page2?until=9\"}}");
        graph("/page2", "{\"data\":[{\"id\":\"4\"},{\"id\":\"5\"},{\"id\":\"6\"}]}");
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6"), ids(login.getInvitableFriends("tok", -1, null)));
        assertEquals(Arrays.asList("2", "3", "5", "6"), ids(login.getInvitableFriends("tok", -1, Arrays.asList(8L))));
        assertEquals(2, login.getInvitableFriends("tok", 2, null).size());
        // Counting sent requests: two for the unlimited call, two for the call with the list, and
        // one for the limit-2 call, whose two friends come from the first page. That makes five.
        assertEquals("page 2 not asked for once the limit is reached", 5, FakeHttp.getFakeHttpLayer().getSentHttpRequestInfos().size());

        FakeHttp.clearHttpResponseRules();
        // A Graph error answer gives an empty list rather than an exception.
        graph("/me/invitable_friends", "{\"error\":{\"message\":\"expired\"}}");
        assertTrue(login.getInvitableFriends("tok", -1, null).isEmpty());
    }

    @Test
    public void voteOpensStoreAndThanksOnReturn() {
        // Vote opens the store page of the app's own package. The true answer and the toast come
        // only after pause and resume, as on return from the store.
        login.vote(answers::add);
        assertEquals(Uri.parse("market://details?id=sg.welvarel.x9"), shadowOf(activity).getNextStartedActivity().getData());
        controller.pause().resume();
        assertEquals(Arrays.asList(true), answers);
        assertNotNull(ShadowToast.getLatestToast());
    }
}
