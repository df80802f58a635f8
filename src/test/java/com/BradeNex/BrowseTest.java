/*
 * Robolectric tests of the browsing screens, signed in as user "7": the brand grid, a brand's
 * product rows, the best-video screen, the message list in product and favourites modes, and the
 * settings menu. Screens are built from intents that carry the extras they read, rows are awaited
 * because they fill after a request, and the screens they open are checked by popping started
 * intents. Favourites are written through DBHelper before the intent that reads them is built.
 * Tests that call TestServer.answer first check how the screen handles that reply.
 */
package com.BradeNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.BradeNex.common.database.DBHelper;
import com.BradeNex.common.requestresponse.Const;
import com.BradeNex.common.session.UserSession;
import com.BradeNex.mvp.choose_fav_video.ChooseFavVideoActivity;
import com.BradeNex.mvp.choose_video_type.ChooseVideoTypeActivity;
import com.BradeNex.mvp.login.activity.LoginActivity;
import com.BradeNex.mvp.select_category.activity.SelectCategoryActivity;
import com.BradeNex.mvp.select_message.ChooseMessageActivity;
import com.BradeNex.mvp.select_message.SourceNameItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** Brands, video types, the best video, the message list with its favourites, and the menu. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * The Robolectric application, used as the context for intents, the database and string
     * lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        TestServer.signIn("7");
    }

    private static View row(Activity activity, int listId, int position) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        // Rows bind only after the list's data has loaded, and findViewHolderForAdapterPosition is
        // null for an unbound position, so it is polled first.
        TestServer.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // No adapter yet counts as zero rows, so a screen whose request failed can still be
        // checked for emptiness.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Each call removes one started intent, so successive clicks are checked in the order they
        // started screens; if none was started the intent is null and the test fails on
        // getComponent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Intent videoTypes(String brandId) {
        // The tests expect brand "1" to have products "11", "12" and "13", and brand "99" to be
        // unknown.
        return new Intent(app, ChooseVideoTypeActivity.class).putExtra("brand_id", brandId)
                .putExtra("name", "Aurora Skin").putExtra("imgUrl", "https://img.videoshare.example/aurora.png");
    }

    private Intent messages() {
        // video 1 puts the message screen in product mode, listing one product's messages.
        return new Intent(app, ChooseMessageActivity.class).putExtra("video", 1)
                .putExtra("product_id", "11").putExtra("brand_id", "1");
    }

    private Intent favourites() {
        // The favourites list is read from the database when this intent is built, so favourites
        // must be inserted before this is called.
        return new Intent(app, ChooseMessageActivity.class).putExtra("video", 2).putExtra("product_id", "11")
                .putExtra("brand_id", "1").putExtra(Const.KEY_SOURCE_LIST, new DBHelper(app).getVideoList());
    }

    @Test
    public void brandsFillGridAndOpenTheBrandsVideoTypes() throws Exception {
        SelectCategoryActivity activity = Robolectric.setupActivity(SelectCategoryActivity.class);
        // Awaited before counting, because the count means something only once the rows have
        // loaded.
        View second = row(activity, R.id.recyclerViewSelectCategory, 1);
        assertEquals(2, rows(activity, R.id.recyclerViewSelectCategory));
        assertEquals("Boreal Health", ((TextView) second.findViewById(R.id.txtViewItemName)).getText().toString());

        second.performClick();
        // The second brand passes its own id "2" and its name on to the video-type screen.
        Intent intent = next(activity, ChooseVideoTypeActivity.class);
        assertEquals("2", intent.getStringExtra("brand_id"));
        assertEquals("Boreal Health", intent.getStringExtra("name"));
    }

    @Test
    public void brandsScreenReportsFailuresAndRetriesWhatFailed() throws Exception {
        // A reply with responseCode 0 makes the screen show the server's responseString in a
        // snackbar.
        TestServer.answer("<responseCode>0</responseCode><responseString>Brands are paused.</responseString>");
        SelectCategoryActivity paused = Robolectric.setupActivity(SelectCategoryActivity.class);
        TestServer.waitUntil(() -> TestServer.snackbarText(paused) != null);
        assertEquals("Brands are paused.", TestServer.snackbarText(paused));

        TestServer.answer(null);
        SelectCategoryActivity failed = Robolectric.setupActivity(SelectCategoryActivity.class);
        // Waits until the request has been made, so the snackbar checked next is its outcome.
        TestServer.waitForRequest();
        TestServer.waitUntil(() -> TestServer.snackbarText(failed) != null);
        // A failed request shows the generic server_error text instead.
        assertEquals(app.getString(R.string.server_error), TestServer.snackbarText(failed));

        // without a network the notifications fail, and Retry fetches them, not the brands
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        TestServer.start();
        SelectCategoryActivity offline = Robolectric.setupActivity(SelectCategoryActivity.class);
        // Checked without waiting: the missing network is reported as soon as the screen is set
        // up.
        assertEquals(app.getString(R.string.internet_error), TestServer.snackbarText(offline));
        // The network is restored before Retry is tapped, so the retried request can go through.
        shadowOf(network).setActiveNetworkInfo(connected);
        offline.findViewById(android.support.design.R.id.snackbar_action).performClick();
        TextView badge = offline.findViewById(R.id.txtViewBadge);
        // The badge reaching "2" shows that Retry ran the notifications request.
        TestServer.waitUntil(() -> "2".contentEquals(badge.getText()));
    }

    @Test
    public void failedRequestsCloseTheProgressAndLeaveTheScreenEmpty() throws Exception {
        // A reply without responseCode is not taken as success, and the product list stays empty.
        TestServer.answer("<responseString>Busy.</responseString>");
        ChooseVideoTypeActivity types = Robolectric.buildActivity(ChooseVideoTypeActivity.class, videoTypes("1")).setup().get();
        TestServer.waitForRequest();
        assertEquals(0, rows(types, R.id.recyclerView));

        TestServer.answer(null);
        ChooseMessageActivity messages = Robolectric.buildActivity(ChooseMessageActivity.class, messages()).setup().get();
        TestServer.waitForRequest();
        // With answer(null) the message list stays empty as well.
        assertEquals(0, rows(messages, R.id.recyclerView));

        Intent best = new Intent(app, ChooseFavVideoActivity.class).putExtra("name", "Aurora Skin").putExtra("product_id", "11");
        // Only set up and left to make its request; nothing is asserted about this screen.
        Robolectric.buildActivity(ChooseFavVideoActivity.class, best).setup();
        TestServer.waitForRequest();

        new DBHelper(app).insertFavVideo("102", "Glow routine", "https://img.videoshare.example/s102.png", "11", "1");
        ChooseMessageActivity favourites = Robolectric.buildActivity(ChooseMessageActivity.class, favourites()).setup().get();
        // Tapping a favourite's image makes a request, and the test expects no share dialog to
        // open.
        row(favourites, R.id.recyclerView, 0).findViewById(R.id.imgSourceImage).performClick();
        TestServer.waitForRequest();
        assertNull(favourites.getFragmentManager().findFragmentByTag("DialogShare"));
    }

    @Test
    public void videoTypesOpenBestVideoOrTheProductsMessages() throws Exception {
        ChooseVideoTypeActivity activity = Robolectric.buildActivity(ChooseVideoTypeActivity.class, videoTypes("1")).setup().get();
        // The first product row opens the best-video screen through its background, passing
        // product "11" and the brand's name.
        row(activity, R.id.recyclerView, 0).findViewById(R.id.llayBackground).performClick();
        Intent intent = next(activity, ChooseFavVideoActivity.class);
        assertEquals("11", intent.getStringExtra("product_id"));
        assertEquals("Aurora Skin", intent.getStringExtra("name"));

        // Row 2 opens the messages of product "13" in product mode (video 1).
        row(activity, R.id.recyclerView, 2).findViewById(R.id.llayBackground).performClick();
        intent = next(activity, ChooseMessageActivity.class);
        assertEquals("13", intent.getStringExtra("product_id"));
        assertEquals(1, intent.getIntExtra("video", 0));

        View second = row(activity, R.id.recyclerView, 1);
        // Row 1 has its background hidden, so only its other-videos button opens a screen, here
        // product "12"'s messages.
        assertEquals(View.GONE, second.findViewById(R.id.llayBackground).getVisibility());
        second.findViewById(R.id.btnOtherVideos).performClick();
        assertEquals("12", next(activity, ChooseMessageActivity.class).getStringExtra("product_id"));
    }

    @Test
    public void favouritesButtonShowsOnlyWhenFavouritesExist() throws Exception {
        ActivityController<ChooseVideoTypeActivity> controller =
                Robolectric.buildActivity(ChooseVideoTypeActivity.class, videoTypes("1")).setup();
        View favourites = row(controller.get(), R.id.recyclerView, 1).findViewById(R.id.btnFavVideo);
        // Hidden while no favourites are stored.
        assertEquals(View.GONE, favourites.getVisibility());

        new DBHelper(app).insertFavVideo("102", "Glow routine", "https://img.videoshare.example/s102.png", "11", "1");
        // Paused and resumed after the insert, and the test expects the button to appear
        // afterwards.
        controller.pause().resume();
        TestServer.waitUntil(() -> favourites.getVisibility() == View.VISIBLE);
        favourites.performClick();
        Intent intent = next(controller.get(), ChooseMessageActivity.class);
        // Favourites mode (video 2) receives the stored list, its first item the favourite
        // inserted above.
        assertEquals(2, intent.getIntExtra("video", 0));
        ArrayList<?> list = (ArrayList<?>) intent.getSerializableExtra(Const.KEY_SOURCE_LIST);
        assertEquals("Glow routine", ((SourceNameItem) list.get(0)).getSourceName());
    }

    @Test
    public void unknownBrandShowsServerMessage() throws Exception {
        // For brand "99" the server's "Unknown brand." is shown and no rows appear.
        ChooseVideoTypeActivity activity = Robolectric.buildActivity(ChooseVideoTypeActivity.class, videoTypes("99")).setup().get();
        TestServer.waitUntil(() -> TestServer.snackbarText(activity) != null);
        assertEquals("Unknown brand.", TestServer.snackbarText(activity));
        assertEquals(0, rows(activity, R.id.recyclerView));
    }

    @Test
    public void bestVideoSharesTheFirstSourceOrOpensTheOthers() throws Exception {
        Intent intent = new Intent(app, ChooseFavVideoActivity.class).putExtra("name", "Aurora Skin")
                .putExtra("product_id", "11").putExtra("brand_id", "1");
        ChooseFavVideoActivity activity = Robolectric.buildActivity(ChooseFavVideoActivity.class, intent).setup().get();
        String title = ((TextView) activity.findViewById(R.id.txtViewChooseVideoType)).getText().toString();
        // The title includes the product name but not the video_cat string.
        assertTrue(title, title.contains("Aurora Skin") && !title.contains(app.getString(R.string.video_cat)));
        // The share tap below depends on this request's result, so it is awaited first.
        TestServer.waitForRequest();

        activity.findViewById(R.id.imgBestVideo).performClick();
        TestServer.waitUntil(() -> activity.getFragmentManager().findFragmentByTag("DialogShare") != null);
        // The share dialog is given source 101, the first source of product "11".
        assertEquals(101, activity.getFragmentManager().findFragmentByTag("DialogShare").getArguments().getInt("sourceID"));

        activity.findViewById(R.id.btnOtherVideos).performClick();
        intent = next(activity, ChooseMessageActivity.class);
        assertEquals("11", intent.getStringExtra("product_id"));
        // Other videos opens the same product's messages in product mode.
        assertEquals(1, intent.getIntExtra("video", 0));
    }

    @Test
    public void productMessagesLeaveOutTheBestAndStarTogglesFavourite() throws Exception {
        ChooseMessageActivity activity = Robolectric.buildActivity(ChooseMessageActivity.class, messages()).setup().get();
        View first = row(activity, R.id.recyclerView, 0);
        // Two rows: the best source is left out, and the list starts with "Glow routine", source
        // 102.
        assertEquals(2, rows(activity, R.id.recyclerView));
        assertEquals("Glow routine", ((TextView) first.findViewById(R.id.txtSourceName)).getText().toString());

        DBHelper db = new DBHelper(app);
        first.findViewById(R.id.imgStar).performClick();
        // The star stores brand "1", product "11" and source "102" as a favourite.
        assertTrue(db.isVideoFav("1", "11", "102"));
        // The row is looked up again after the change, and a second tap removes the favourite.
        row(activity, R.id.recyclerView, 0).findViewById(R.id.imgStar).performClick();
        assertFalse(db.isVideoFav("102"));
    }

    @Test
    public void favouritesAskBeforeRemovingAndCloseWhenEmpty() throws Exception {
        DBHelper db = new DBHelper(app);
        db.insertFavVideo("102", "Glow routine", "https://img.videoshare.example/s102.png", "11", "1");
        db.insertFavVideo("121", "Spring offer", "https://img.videoshare.example/s121.png", "12", "1");
        ChooseMessageActivity activity = Robolectric.buildActivity(ChooseMessageActivity.class, favourites()).setup().get();
        // Waiting for position 1 makes sure both favourites are bound.
        row(activity, R.id.recyclerView, 1);
        assertEquals(2, rows(activity, R.id.recyclerView));

        // Cancel keeps the favourite, in the list and stored
        row(activity, R.id.recyclerView, 0).findViewById(R.id.imgStar).performClick();
        // button2 is the dialog's negative button, so this taps Cancel.
        TestServer.latestAlert().findViewById(android.R.id.button2).performClick();
        assertEquals(2, rows(activity, R.id.recyclerView));
        assertTrue(db.isVideoFav("102"));

        row(activity, R.id.recyclerView, 0).findViewById(R.id.imgStar).performClick();
        assertEquals("Do you want to remove from Favorite Videos?", TestServer.alertMessage());
        // Confirming removes both the row and the stored favourite.
        TestServer.confirm();
        assertEquals(1, rows(activity, R.id.recyclerView));
        assertFalse(db.isVideoFav("102"));

        row(activity, R.id.recyclerView, 0).findViewById(R.id.imgStar).performClick();
        TestServer.confirm();
        // Removing the last favourite finishes the screen instead of leaving an empty list.
        assertTrue(activity.isFinishing());
    }

    // clicks the menu item at that position among those the settings pop-up shows
    private static void menu(Activity activity, int position) throws InterruptedException {
        // Opens the settings pop-up; its content is then read as a ListView from the latest pop-up
        // window.
        activity.findViewById(R.id.imgViewSetting).performClick();
        TestServer.waitUntil(() -> true);
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The adapter's view for that position is built and clicked, with the position also passed
        // as the item id.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.txtViewSelectMessage)).getText().toString();
    }

    @Test
    public void hintsToggleFromTheMenuChangesTheTitle() throws Exception {
        new DBHelper(app).insertFavVideo("102", "Glow routine", "https://img.videoshare.example/s102.png", "11", "1");
        ChooseMessageActivity favourites = Robolectric.buildActivity(ChooseMessageActivity.class, favourites()).setup().get();
        // Hints show by default, so the favourites screen starts with the choose variant of its
        // title.
        assertEquals(app.getString(R.string.title_choose_select_message_fav), title(favourites));
        menu(favourites, 0);
        // Menu item 0 on this screen toggles hints, and the off state is saved in the session.
        assertFalse(new UserSession(app).getHintStatus());
        assertEquals(app.getString(R.string.title_select_message_fav), title(favourites));

        ChooseMessageActivity product = Robolectric.buildActivity(ChooseMessageActivity.class, messages()).setup().get();
        // The saved off state carries over to a new screen, so product mode starts with the plain
        // title, and toggling turns hints back on.
        assertEquals(app.getString(R.string.title_select_message), title(product));
        menu(product, 0);
        assertEquals(app.getString(R.string.title_choose_select_message), title(product));
    }

    @Test
    public void logoutFromTheMenuClearsSessionAndOpensSignIn() throws Exception {
        SelectCategoryActivity activity = Robolectric.setupActivity(SelectCategoryActivity.class);
        // On the brand screen, menu item 0 is logout, not the hints toggle.
        menu(activity, 0);
        assertEquals(app.getString(R.string.string_logout_text), TestServer.alertMessage());
        TestServer.confirm();
        // Confirming clears the session, opens sign-in and finishes this screen.
        assertFalse(new UserSession(app).isUserLoggedIn());
        next(activity, LoginActivity.class);
        assertTrue(activity.isFinishing());
    }
}
