/*
 * Runs a MediaLoader for a freshly taken photo as a Flowable source and checks that the photo's
 * path reached the media scanner, whose Robolectric shadow records it.
 */
package media;

import com.talrarix.base.image.ImagePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import static org.junit.Assert.assertTrue;

/** The image picker's media list after the camera took a photo. */
@RunWith(RobolectricTestRunner.class)
public class MediaLoaderTest {

    @Test
    public void aPhotoTakenIntoAnEmptyGalleryIsScannedFirst() {
        String photo = "/sdcard/DCIM/IMG_20240506_101500.jpg";
        Flowable.create(new MediaLoader(RuntimeEnvironment.getApplication(), ImagePicker.create(), null, photo),
                BackpressureStrategy.BUFFER).test();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(photo));
    }
}
