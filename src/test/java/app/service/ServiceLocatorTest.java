/*
 * Checks that ServiceLocator creates services from registered class names, starts each one after
 * the services it depends on, and hands out one instance per interface. ReportImpl declares
 * Session through @DependsOn and receives the started Session as the first element of onStart's
 * arguments. The shared started list records the order in which services start.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ServiceLocatorTest {
    /**
     * The list is static and never cleared, so the order assertion holds only while no other test
     * writes to it.
     */
    static final List<String> started = new ArrayList<>();

    public interface Session {
    }

    public interface Report {
        Session session();
    }

    public static class SessionImpl extends BaseService implements Session {
        @Override
        public void onStart(ServiceLifecycle... dependencies) {
            started.add("session");
        }
    }

    @DependsOn(depend = {Session.class})
    public static class ReportImpl extends BaseService implements Report {
        Session session;

        @Override
        public void onStart(ServiceLifecycle... dependencies) {
            session = (Session) dependencies[0];
            started.add("report");
        }

        @Override
        public Session session() {
            return session;
        }
    }

    @Test
    public void registeredServicesAreFoundAndStartedAfterTheirDependencies() {
        ServiceManager manager = ServiceManager.getInstance();
        // Report is registered before Session, so the order seen in started comes from the
        // dependency rather than from the order of registration.
        manager.registry.registerService(Report.class, ReportImpl.class.getName());
        manager.registry.registerService(Session.class, SessionImpl.class.getName());

        Report report = ServiceLocator.get(Report.class);

        assertEquals(List.of("session", "report"), started);
        assertSame(ServiceLocator.getService(Session.class), report.session());
        // A third lookup returns the same instance and started still has two entries, so no
        // service was started twice.
        assertSame(report, ServiceLocator.loadService(Report.class));
        assertEquals(2, started.size());
    }
}
