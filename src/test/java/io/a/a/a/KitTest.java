package io.a.a.a;

import static org.junit.Assert.assertEquals;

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

    static class Kit extends i<String> {
        String delivered;

        @Override
        public String a() {
            return "1.0";
        }

        @Override
        public String b() {
            return getClass().getSimpleName();
        }

        @Override
        protected String e() {
            return "ready " + b();
        }

        @Override
        protected void a(String result) {
            delivered = result;
        }
    }

    static class Base extends Kit {
    }

    static class Free extends Kit {
    }

    @io.a.a.a.a.c.d_2(a = {Base.class})
    static class Dependent extends Kit {
    }

    @Test
    public void kitsSortAfterWhatTheyDependOnAndAfterIndependentOnes() {
        Kit dependent = new Dependent();
        Kit base = new Base();
        Kit free = new Free();
        List<Kit> kits = new ArrayList<>(Arrays.asList(dependent, base, free));

        Collections.sort(kits);

        assertEquals(Arrays.asList(base, free, dependent), kits);
        assertEquals(1, dependent.compareTo(base));
        assertEquals(-1, base.compareTo(dependent));
        assertEquals(1, dependent.compareTo(free));
        assertEquals(0, base.compareTo(free));
    }

    @Test
    public void initialisingRunsTheKitOnTheOwnersExecutorAndDeliversItsResult() {
        Kit kit = new Base();
        kit.a(RuntimeEnvironment.getApplication(), new c_2(Runnable::run), null, null);

        kit.p();

        assertEquals("ready Base", kit.delivered);
        assertEquals(".Fabric/Base", kit.t());
    }
}
