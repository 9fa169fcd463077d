/*
 * Base class for background services, holding an id, a host and the list of client Messengers.
 * handleMessage adds msg.replyTo for MSG_REGISTER_CLIENT (5) and removes it for
 * MSG_UNREGISTER_CLIENT (6). A null replyTo, a duplicate and any other code change nothing, and
 * handleIntent does nothing unless overridden.
 */
package app.service2;

import android.content.Intent;
import android.os.Message;
import android.os.Messenger;

import app.download.model.MessageCodes;

import java.util.ArrayList;

public abstract class AbstractBackgroundService {

    public final int serviceId;
    public final ArrayList<Messenger> clients = new ArrayList<Messenger>();
    public ServiceHost host;

    public AbstractBackgroundService(int serviceId, ServiceHost host) {
        super();
        this.serviceId = serviceId;
        this.host = host;
    }

    public void handleIntent(Intent intent) {
    }

    public void handleMessage(Message msg) {
        if (msg.what == MessageCodes.MSG_REGISTER_CLIENT && msg.replyTo != null) {
            if (!clients.contains(msg.replyTo)) {
                clients.add(msg.replyTo);
            }
        } else if (msg.what == MessageCodes.MSG_UNREGISTER_CLIENT && msg.replyTo != null) {
            if (clients.contains(msg.replyTo)) {
                clients.remove(msg.replyTo);
            }
        }
    }
}
