package host;

import android.opengl.GLSurfaceView;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayDeque;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for GLSurfaceView's GL thread on the host: Robolectric has no EGL, so the real GL thread
 * can't start. This Robolectric shadow (named in src/test/resources/robolectric.properties) runs the
 * app's Renderer on a thread of its own while the view is attached, shown and laid out:
 * onSurfaceCreated, onSurfaceChanged with the view's size (again when the size changes), then
 * onDrawFrame continuously or on requestRender, as the render mode says, and queued events. It
 * passes no GL objects (null) and draws nothing. onPause holds the thread and drops the context
 * (onSurfaceCreated again on onResume, unless the context is preserved); detaching ends it.
 */
@Implements(GLSurfaceView.class)
public class GlSurfaceStandIn extends ShadowSurfaceView {
    private static final Set<GlSurfaceStandIn> running = ConcurrentHashMap.newKeySet();
    private static final long FRAME_MS = 16;

    private final Object lock = new Object();
    private final ArrayDeque<Runnable> events = new ArrayDeque<>();
    private GLSurfaceView.Renderer renderer;
    private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private boolean requested = true;
    private boolean paused;
    private Thread thread;

    @Resetter
    public static void reset() {
        for (GlSurfaceStandIn view : running) {
            view.stop();
        }
    }

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        if (this.renderer != null) {
            throw new IllegalStateException("setRenderer has already been called for this instance.");
        }
        this.renderer = renderer;
        realView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                stop();
            }
        });
        if (realView.isAttachedToWindow()) {
            start();
        }
    }

    /**
     * Stores any mode, also before setRenderer; GLSurfaceView throws IllegalArgumentException for
     * a value other than its two render modes.
     */
    @Implementation
    protected void setRenderMode(int renderMode) {
        synchronized (lock) {
            this.renderMode = renderMode;
            lock.notifyAll();
        }
    }

    @Implementation
    protected int getRenderMode() {
        synchronized (lock) {
            return renderMode;
        }
    }

    /**
     * Like queueEvent, this is accepted before setRenderer here; GLSurfaceView has no GL thread
     * then and throws NullPointerException.
     */
    @Implementation
    protected void requestRender() {
        synchronized (lock) {
            requested = true;
            lock.notifyAll();
        }
    }

    @Implementation
    protected void queueEvent(Runnable event) {
        synchronized (lock) {
            events.add(event);
            lock.notifyAll();
        }
    }

    /**
     * Returns at once; GLSurfaceView's onPause waits until its GL thread has paused, so here one
     * more frame may still be drawn after it.
     */
    @Implementation
    protected void onPause() {
        synchronized (lock) {
            paused = true;
        }
    }

    @Implementation
    protected void onResume() {
        synchronized (lock) {
            paused = false;
            requested = true;
            lock.notifyAll();
        }
    }

    private void start() {
        synchronized (lock) {
            if (thread != null || renderer == null) {
                return;
            }
            thread = new Thread(this::loop, "GLThread (host stand-in)");
            thread.setDaemon(true);
            running.add(this);
            thread.start();
        }
    }

    private void stop() {
        Thread ending;
        synchronized (lock) {
            ending = thread;
            thread = null;
            lock.notifyAll();
        }
        running.remove(this);
        if (ending != null && ending != Thread.currentThread()) {
            try {
                ending.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void loop() {
        Thread self = Thread.currentThread();
        boolean created = false;
        int width = -1;
        int height = -1;
        try {
            while (true) {
                Runnable event = null;
                boolean continuous;
                int w = 0;
                int h = 0;
                synchronized (lock) {
                    while (true) {
                        if (thread != self) {
                            return;
                        }
                        // Queued events wait here while paused, whereas GLSurfaceView's GL thread
                        // runs them before it checks for a pause.
                        if (paused) {
                            created &= ((GLSurfaceView) realView).getPreserveEGLContextOnPause();
                            lock.wait();
                            continue;
                        }
                        if (!events.isEmpty()) {
                            event = events.poll();
                            break;
                        }
                        w = realView.getWidth();
                        h = realView.getHeight();
                        if (w <= 0 || h <= 0 || !realView.isShown()) {
                            // no surface while hidden or not laid out: the size is reported again once shown
                            width = height = -1;
                        } else if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY || requested
                                || !created || w != width || h != height) {
                            requested = false;
                            break;
                        }
                        lock.wait(FRAME_MS);
                    }
                    continuous = renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY;
                }
                if (event != null) {
                    event.run();
                    continue;
                }
                if (!created) {
                    renderer.onSurfaceCreated(null, null);
                    created = true;
                    width = height = -1;
                }
                if (w != width || h != height) {
                    width = w;
                    height = h;
                    renderer.onSurfaceChanged(null, width, height);
                }
                renderer.onDrawFrame(null);
                if (continuous) {
                    Thread.sleep(FRAME_MS);
                }
            }
        } catch (InterruptedException e) {
            // ended
        } finally {
            running.remove(this);
        }
    }
}
