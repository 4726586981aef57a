/*
 * Binder stub base for the measurement manager interface; asInterface turns an IBinder into a jg_2
 * and returns null for a null binder.
 */
package ads.measurement;

import android.os.IBinder;
import android.os.IInterface;
import com.google.android.gms.internal.ads.ig_2;
import com.google.android.gms.internal.ads.j0_2;
import com.google.android.gms.internal.ads.jg_2;

public abstract class MeasurementManagerStub extends j0_2 implements jg_2 {

    public static jg_2 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder in the same process answers queryLocalInterface with its local object, which is
        // then used directly.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
        if (iInterface instanceof jg_2) {
            return (jg_2) iInterface;
        }
        // Any other result, including null from a remote binder, gets an ig_2 wrapped around the
        // binder.
        return new ig_2(binder);
    }

    protected MeasurementManagerStub() {
        super(null);
    }
}
