/*
 * A singleton that turns a PanoramaSnapshot request into a scheduled event. The constructor hands
 * an InitializerTask to the initializer's executor. send builds a SendContext and an event from
 * the request and two clocks, then passes both, with the callback, to the EventScheduler.
 * getInstance lazily builds the shared RuntimeComponent.
 */
package o;

import android.content.Context;

import java.util.HashMap;
import java.util.Objects;

@SingletonScope
public class ServiceHolder implements EventSender {
    private final TimeSource eventClock;
    public final EventUploader uploader;
    private final EventScheduler scheduler;
    private final TimeSource uptimeClock;
    /**
     * Volatile, so a thread that skips the lock in getInstance still sees a fully published
     * component.
     */
    public static volatile RuntimeComponent instance;

    @InjectConstructor
    ServiceHolder(TimeSource eventClock, TimeSource uptimeClock, EventScheduler scheduler, EventUploader uploader, WorkInitializer initializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        initializer.executor.execute(new InitializerTask(initializer));
    }

    @Override // o.EventSender
    public final void send(PanoramaSnapshot request, SendCallback callback) {
        EventScheduler eventScheduler = this.scheduler;
        SendContext destination = request.getSize();
        EventPriority priority = request.getCamera().getPriority();
        SendContext.Builder builder = new SendContext.Builder();
        // The builder's priority starts as DEFAULT; the chain below then replaces it with the
        // request's own priority.
        EventPriority defaultPriority = EventPriority.DEFAULT;
        Objects.requireNonNull(defaultPriority, "Null priority");
        builder.priority = defaultPriority;
        SendContext destination2 = builder.setBackendName(destination.getBackendName()).setPriority(priority).setExtras(destination.getExtras()).build();
        SimpleMediaTransportInfo.Builder eventBuilder = new SimpleMediaTransportInfo.Builder();
        eventBuilder.metadata = new HashMap<>();
        // Start time comes from eventClock and end time from uptimeClock. The payload is turned
        // into bytes by the request's codec, which must be a PayloadTransformer or the cast throws
        // ClassCastException.
        eventScheduler.schedule(destination2, eventBuilder.setStartTime(this.eventClock.getTime()).setEndTime(this.uptimeClock.getTime()).setTransportName(request.getName()).setIcon(new TransportIcon(request.getPosition(), (byte[]) ((PayloadTransformer) request.getCodec()).apply(request.getCamera().getPayload()))).setType(request.getCamera().getCode()).build(), callback);
    }

    /**
     * Stores the component in instance and returns nothing. The context is used only on the first
     * successful call; later calls keep the existing component.
     */
    public static void getInstance(Context context) {
        if (instance == null) {
            synchronized (ServiceHolder.class) {
                // Rechecked inside the lock so that two racing threads cannot each build a
                // component.
                if (instance == null) {
                    instance = new RuntimeComponentImpl.Builder((byte) 0).setContext(context).build();
                }
            }
        }
    }
}
