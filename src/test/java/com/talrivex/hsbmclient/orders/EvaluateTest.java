/*
 * Tests the review flow of a finished order through the screens, against a local ApiServer with
 * the member logged in during setup. The first test sets an order to status 400, evaluates it in
 * OrderEvaluateActivity with text, a rating and one picked photo, then posts a follow-up from
 * OrderDetailActivity, checking the status moves to 401 and then 402 and that the stored review
 * keeps the score and photo. The second seeds two reviews and a follow-up directly through
 * Network, then checks MyCommentListActivity and the order detail open ShowBigImgActivity on the
 * right picture list and index. pickPhoto drives the photo picker screen by hand and feeds its
 * result back.
 */
package com.talrivex.hsbmclient.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.activity.MyCommentListActivity;
import com.talrivex.hsbmclient.activity.OrderDetailActivity;
import com.talrivex.hsbmclient.activity.OrderEvaluateActivity;
import com.talrivex.hsbmclient.activity.ShowBigImgActivity;
import com.talrivex.hsbmclient.fragment.MineFragment;
import com.talrivex.hsbmclient.fragment.OrderFragment;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.projectlib.entity.Comment;
import com.talrivex.projectlib.entity.Order;
import com.talrivex.projectlib.util.PhotoPickTest;
import com.talrivex.projectlib.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Evaluate a done order, with a photo, then follow it up; my reviews, from the mine tab; their photos in both places. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

    /**
     * One server per test, started in start and stopped in stop.
     */
    private ApiServer server;

    @Before
    public void start() {
        // Login happens here, before each test creates its orders through OrderSteps.
        server = AppLauncher.startServer();
        AppLauncher.login(server, OrderSteps.PHONE);
    }

    @After
    public void stop() {
        AppLauncher.stopServer(server);
    }

    /**
     * Reads the visible text of a TextView by id on a screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Picks the device's one photo for the evaluation, as the person does on the picker screen. */
    private static void pickPhoto(OrderEvaluateActivity evaluate) throws Exception {
        // A real 300×200 JPEG is written so the picker and the upload have valid image bytes; its
        // name room.jpg is what the stored URL ends with later.
        PhotoPickTest.photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "room.jpg");
        try (FileOutputStream out = new FileOutputStream(PhotoPickTest.photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Registered under the "media" authority, the MediaStore one, so the picker lists this
        // single photo.
        Robolectric.buildContentProvider(PhotoPickTest.MediaStoreWithOnePhoto.class).create("media");
        GridView images = (GridView) evaluate.findViewById(R.id.gvImage);
        // With no photo picked yet, position 0 of the grid is the add tile.
        images.performItemClick(null, 0, 0); // the add tile
        AppLauncher.allow(evaluate, 7);
        // The picker was started for a result; its intent is needed both to build it and to
        // deliver the result.
        ShadowActivity.IntentForResult pick = shadowOf(evaluate).getNextStartedActivityForResult();
        // The picker is built from the component's class name, with the intent it was started
        // with.
        Activity picker = Robolectric.buildActivity(Class.forName(pick.intent.getComponent().getClassName()).asSubclass(Activity.class), pick.intent).setup().get();
        // The picker's views are reached by child position: the content root's first child holds
        // the title bar at 0 and the grid at 1, so a change to that layout order breaks these
        // steps.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        grid.performItemClick(null, 1, 1); // after the camera cell
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick(); // 完成
        // Hands the picker's result code and intent back under the original request, as the system
        // would on finish.
        shadowOf(evaluate).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void evaluateWithAPhotoThenFollowUp() throws Exception {
        int id = OrderSteps.order("1", "0", 1, null);
        // Status 400 makes the order a finished one that can be evaluated.
        server.setOrderStatus(id, 400);
        OrderFragment list = OrderSteps.allOrders();
        OrderSteps.shown(list);
        // Row 0 is the only order in the list.
        OrderSteps.row(list, 0).findViewById(R.id.btnAppraisal).performClick();
        final OrderEvaluateActivity evaluate = Robolectric.buildActivity(OrderEvaluateActivity.class,
                shadowOf(list.getActivity()).getNextStartedActivity()).setup().get();
        evaluate.findViewById(R.id.tvNavFinish).performClick();
        // Content is checked before the rating, so with both missing only this toast shows.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) evaluate.findViewById(R.id.etRemark)).setText("打扫得很干净");
        ((RatingBar) evaluate.findViewById(R.id.ratBarService)).setRating(0);
        evaluate.findViewById(R.id.tvNavFinish).performClick();
        // With text entered, a rating of 0 is rejected.
        assertEquals("请评分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) evaluate.findViewById(R.id.ratBarService)).setRating(4);
        // A rating of 4 is labelled 好.
        assertEquals("好", text(evaluate, R.id.tvService));

        pickPhoto(evaluate);
        // the photo is encoded and uploaded while the progress dialog shows
        AppLauncher.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, ((GridView) evaluate.findViewById(R.id.gvImage)).getAdapter().getCount()); // the photo, then the add tile
        evaluate.findViewById(R.id.tvNavFinish).performClick();
        // Submitting is asynchronous; the screen finishes only after the server accepts it.
        AppLauncher.waitFor(evaluate::isFinishing);
        // Evaluation moves the order from 400 to 401.
        assertEquals(401, server.order(id).get("Status").getAsInt());

        // the detail shows the review; the follow-up goes without scores
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", id)).setup().get();
        // The detail loads the review asynchronously; waiting on its text also makes sure the
        // photos row is filled.
        AppLauncher.waitFor(() -> text(detail, R.id.tvComment).equals("打扫得很干净"));
        ViewGroup photos = (ViewGroup) detail.findViewById(R.id.layImgs);
        // One photo, the one picked.
        assertEquals(1, photos.getChildCount());
        photos.getChildAt(0).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShowBigImgActivity.class.getName(), viewer.getComponent().getClassName());
        // The stored picture keeps the picked file's name after a prefix.
        assertTrue(viewer.getStringArrayExtra("imgs")[0].endsWith("-room.jpg"));
        // A reviewed order offers a follow-up.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnAgainAppraisal).getVisibility());
        detail.findViewById(R.id.btnAgainAppraisal).performClick();
        final OrderEvaluateActivity again = Robolectric.buildActivity(OrderEvaluateActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("发布追评", text(again, R.id.tvNavTitle));
        // A follow-up has no score section.
        assertEquals(View.GONE, again.findViewById(R.id.layScore).getVisibility());
        ((EditText) again.findViewById(R.id.etRemark)).setText("一周后依然干净");
        again.findViewById(R.id.tvNavFinish).performClick();
        AppLauncher.waitFor(again::isFinishing);
        AppLauncher.waitFor(() -> text(detail, R.id.tvAgainAppraisalContent).equals("一周后依然干净"));
        // No photo was picked for the follow-up, so its picture row stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.layAgainAppraisalImgs).getVisibility());
        // The follow-up moves the order from 401 to 402.
        assertEquals(402, server.order(id).get("Status").getAsInt());
        // Reads the stored review straight from the server with the token saved at login.
        Comment review = (Comment) Network.getAppraisalByOrderId(detail, new Preferences(detail).getToken(), "" + id).getData();
        // The rating of 4 is stored as the attitude score.
        assertEquals(4.0, review.getAttitudeScore(), 0.001);
        // The URL is the failure message; the stored image must be a numbered room.jpg under the
        // server's Files path.
        assertTrue(review.getImg(), review.getImg().matches("http://api\\.service\\.example/Files/\\d+-room\\.jpg"));
    }

    /** Reviews a done order, as OrderEvaluateActivity sends it; returns the order id. */
    private int review(String content, String img) throws Exception {
        // Status 400 is set first, so the order can take a review.
        int id = OrderSteps.order("1", "0", 1, null);
        server.setOrderStatus(id, 400);
        Comment comment = new Comment();
        comment.setOrderId(id);
        comment.setGoodsId(1);
        comment.setContent(content);
        comment.setImg(img);
        Context app = RuntimeEnvironment.getApplication();
        // Called directly on the test thread, so the review exists before any screen is built.
        Network.createNewAppraisal(app, new Preferences(app).getToken(), comment);
        return id;
    }

    /** Taps the picture at index in this row of pictures; returns the pictures the viewer opens on, with the index. */
    private static String opened(Activity screen, View row, int layout, int index) {
        ((ViewGroup) row.findViewById(layout)).getChildAt(index).performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowBigImgActivity.class.getName(), viewer.getComponent().getClassName());
        // Encodes the viewer's extras as "url1,url2@index"; -1 marks an index the viewer did not
        // get.
        return String.join(",", viewer.getStringArrayExtra("imgs")) + "@" + viewer.getIntExtra("index", -1);
    }

    @Test
    public void myReviewsFromTheMineTabLeadToAFollowUp() throws Exception {
        String files = "http://api.service.example/Files/";
        // The review's pictures are one comma-joined string; this review has two.
        int photographed = review("照片为证", files + "goods.png," + files + "staff.png");
        // An empty image string gives a review with no pictures.
        int id = review("准时上门", "");
        Context app = RuntimeEnvironment.getApplication();
        Comment followUp = new Comment();
        followUp.setOrderId(photographed);
        followUp.setContent("又来了一次");
        followUp.setImg(files + "slide.png");
        // A second appraisal for the same order is shown as that review's follow-up.
        Network.createNewAppraisal(app, new Preferences(app).getToken(), followUp);

        MainTabActivity main = AppLauncher.launch();
        // Taps the reviews entry of the mine tab, found among the main screen's fragments.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                fragment.getView().findViewById(R.id.layComment).performClick();
            }
        }
        final MyCommentListActivity mine = Robolectric.buildActivity(MyCommentListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The title counts reviews; the follow-up is not counted separately, so 2.
        AppLauncher.waitFor(() -> text(mine, R.id.tvNavTitle).equals("我的评价(2)"));
        ListView list = (ListView) mine.findViewById(R.id.lvf_list_data);
        // Position 1 is the earlier, photographed review; the later one is listed first.
        View photos = list.getAdapter().getView(1, null, list);
        assertEquals("照片为证", ((TextView) photos.findViewById(R.id.tvComment)).getText().toString());
        // Tapping the second picture opens the viewer on both pictures at index 1.
        assertEquals(files + "goods.png," + files + "staff.png@1", opened(mine, photos, R.id.layImgs, 1));
        // The follow-up's pictures form their own list, here one picture at index 0.
        assertEquals(files + "slide.png@0", opened(mine, photos, R.id.layAgainAppraisalImgs, 0));
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", photographed)).setup().get();
        AppLauncher.waitFor(() -> text(detail, R.id.tvAgainAppraisalContent).equals("又来了一次"));
        View shown = detail.findViewById(R.id.layOrderComment);
        // The detail shows the same two review pictures.
        assertEquals(2, ((ViewGroup) shown.findViewById(R.id.layImgs)).getChildCount());
        assertEquals(files + "goods.png," + files + "staff.png@0", opened(detail, shown, R.id.layImgs, 0));
        assertEquals(files + "slide.png@0", opened(detail, shown, R.id.layAgainAppraisalImgs, 0));

        View row = list.getAdapter().getView(0, null, list);
        assertEquals("准时上门", ((TextView) row.findViewById(R.id.tvComment)).getText().toString());
        // The review without pictures hides its picture row.
        assertEquals(View.GONE, row.findViewById(R.id.layImgs).getVisibility());
        row.findViewById(R.id.btnAgainAppraisal).performClick();
        Intent again = shadowOf(mine).getNextStartedActivity();
        assertEquals(OrderEvaluateActivity.class.getName(), again.getComponent().getClassName());
        // The follow-up button opens the evaluate screen in follow-up mode, with the order passed
        // as a serialized Order whose id is the string form.
        assertTrue(again.getBooleanExtra("isAgainAppraisal", false));
        assertEquals("" + id, ((Order) again.getSerializableExtra("orderDetail")).getId());
    }
}
