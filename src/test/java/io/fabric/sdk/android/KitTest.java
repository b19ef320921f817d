/*
 * Checks how Kit orders kits by their DependsOn annotations and how initialising a kit runs its
 * work and hands back the result. TestKit gives each kit a fixed version, its simple class name as
 * identifier, a background result naming that identifier, and records what onPostExecute receives.
 * Base, Free and Dependent differ only in class name and annotation, with Dependent depending on
 * Base.
 */
package io.fabric.sdk.android;

import static org.junit.Assert.assertEquals;

import io.fabric.sdk.android.services.concurrency.DependsOn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KitTest {

    static class TestKit extends Kit<String> {
        String delivered;

        @Override
        public String getVersion() {
            return "1.0";
        }

        @Override
        public String getIdentifier() {
            return getClass().getSimpleName();
        }

        @Override
        protected String doInBackground() {
            return "ready " + getIdentifier();
        }

        @Override
        protected void onPostExecute(String result) {
            delivered = result;
        }
    }

    static class Base extends TestKit {
    }

    static class Free extends TestKit {
    }

    @DependsOn({Base.class})
    static class Dependent extends TestKit {
    }

    @Test
    public void kitsSortAfterWhatTheyDependOnAndAfterIndependentOnes() {
        TestKit dependent = new Dependent();
        TestKit base = new Base();
        TestKit free = new Free();
        List<TestKit> kits = new ArrayList<>(Arrays.asList(dependent, base, free));

        // Collections.sort is stable, so Base and Free, which compare equal, keep their input
        // order, and Dependent moves after both because it compares greater than each.
        Collections.sort(kits);

        assertEquals(Arrays.asList(base, free, dependent), kits);
        assertEquals(1, dependent.compareTo(base));
        assertEquals(-1, base.compareTo(dependent));
        assertEquals(1, dependent.compareTo(free));
        assertEquals(0, base.compareTo(free));
    }

    @Test
    public void initialisingRunsTheKitOnTheOwnersExecutorAndDeliversItsResult() {
        TestKit kit = new Base();
        // The Fabric owner runs submitted work inline through Runnable::run, so initialize has
        // already delivered its result when it returns.
        kit.injectParameters(RuntimeEnvironment.getApplication(), new Fabric(Runnable::run), null, null);

        kit.initialize();

        assertEquals("ready Base", kit.delivered);
        // The kit's path joins ".Fabric" and its identifier with a slash.
        assertEquals(".Fabric/Base", kit.getPath());
    }
}
