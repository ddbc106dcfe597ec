/*
 * Robolectric tests of two classes of this package. The first test installs edited package info
 * and checks the fields of the model returned by i.a, once with a real context and once with a
 * null one. The second test works on the holder returned by b.u() and on the static consent state
 * in ir.tapsell.sdk. It flips that state and checks, after each call to a(), what k() and G()
 * report.
 */
package ir.tapsell.sdk.g;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void deviceInfoReadsBuildAndPackageInfo() throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        info.setLongVersionCode(42);
        info.versionName = "1.2";
        info.applicationInfo.targetSdkVersion = 33;
        // Installs the edited info so later lookups of this package see version code 42, name
        // "1.2" and target SDK 33.
        shadowOf(context.getPackageManager()).installPackage(info);

        ir.tapsell.sdk.models.i.a device = i.a(context, "us1", new ir.tapsell.sdk.models.i.b("banner"));
        assertEquals("us1", device.e);
        assertEquals("banner", device.c);
        assertEquals(Build.MODEL, device.m);
        assertEquals(context.getPackageName(), device.l);
        assertEquals(42, device.g);
        assertEquals("1.2", device.b);
        assertEquals(33, device.f);

        // With a null context the test expects the package fields null and the numbers 0.
        device = i.a(null, "us1", new ir.tapsell.sdk.models.i.b("banner"));
        assertNull(device.l);
        assertNull(device.b);
        assertEquals(0, device.g);
        assertEquals(0, device.f);
    }

    @Test
    public void profileHolderKeepsOneInstanceAndPicksThePath() {
        b.a(context, "key1");
        b holder = b.u();
        // The second call must not replace the holder; m() later still gives "key1", the key from
        // the first call.
        b.a(context, "key2");
        assertSame(holder, b.u());
        assertEquals("", holder.e());
        assertEquals(0, holder.A(), 0);
        assertFalse(holder.k());

        ir.tapsell.sdk.c consent = ir.tapsell.sdk.c.g();
        // A static flag and a singleton, so these values stay set for later tests until changed;
        // the test ends with b_3 false and e false.
        ir.tapsell.sdk.b.b_3 = true;
        consent.e = false;
        consent.f = "GDPR_INSIDE_EU";
        // With b_3 true, e false and f "GDPR_INSIDE_EU", k() is expected true after a().
        holder.a();
        ir.tapsell.sdk.models.g.f.e first = holder.G();
        assertTrue(holder.k()); // built by b()
        assertEquals("key1", holder.m());
        consent.f = null;
        // A null f gives the same outcome, but G() must then hold a new object.
        holder.a();
        assertNotSame(first, holder.G());
        assertTrue(holder.k());

        // "GDPR_OUTSIDE_EU", e true or b_3 false each make k() false after a().
        consent.f = "GDPR_OUTSIDE_EU";
        holder.a();
        assertFalse(holder.k()); // the longer path
        consent.f = "GDPR_INSIDE_EU";
        consent.e = true;
        holder.a();
        assertFalse(holder.k());
        consent.e = false;
        ir.tapsell.sdk.b.b_3 = false;
        holder.a();
        assertFalse(holder.k());
    }
}
