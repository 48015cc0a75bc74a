package info.belnolor.natgeowild.view.activities;

import java.util.Properties;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/** Runs a test class on the video edition: the resources that aapt.sh builds with R.bool.video_edition set. */
public class VideoEditionRunner extends RobolectricTestRunner {

    public VideoEditionRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        Properties properties = new Properties();
        properties.putAll(super.getBuildSystemApiProperties());
        properties.setProperty("android_resource_apk", "target/resources-video.ap_");
        return properties;
    }
}
