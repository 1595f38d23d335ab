import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylaza.foot.linearlayout.AddLinearLayout;
import com.sylaza.foot.linearlayout.DiaLogActivity;
import com.sylaza.foot.linearlayout.foot_C;
import com.sylaza.foot.linearlayout.foot_C_Interface;
import com.sylaza.foot.service.WindowsService;
import com.sylaza.foot.tools.FillFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A host app under Robolectric: it inits the library, does what Android would start for it,
 * shows an ad and prints what the ad screen holds. Run against the stand-in server, see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class HostApp {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        foot_C.foot_C_init(app, new foot_C_Interface() {
            public void onReceived() { System.out.println("host: onReceived"); }
            public void onClose() { System.out.println("host: onClose"); }
            public void onFails() { System.out.println("host: onFails"); }
        });
        Intent service = shadowOf(app).getNextStartedService();
        System.out.println("host: starts " + service.getComponent().getClassName());
        Robolectric.buildService(WindowsService.class, service).create();
        for (int i = 0; i < 100 && FillFacade.readFile(app, "woqu.dat").isEmpty(); i++) {
            Thread.sleep(100);// the library caches its ad list in the background
        }

        foot_C.foot_C_show(app);
        Intent screen = shadowOf(app).getNextStartedActivity();
        if (screen == null) {
            System.out.println("host: no ad screen was started");
            return;
        }
        System.out.println("host: starts " + screen.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(DiaLogActivity.class, screen).setup().get();
        View root = activity.findViewById(android.R.id.content);
        ImageView image = AddLinearLayout.findImageView(root);
        for (int i = 0; i < 100 && image != null && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);// the ad image loads in the background
        }
        System.out.println("host: ad image loaded: " + (image != null && image.getDrawable() != null));
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (view instanceof TextView) {
            System.out.println("host: text on the ad screen: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
