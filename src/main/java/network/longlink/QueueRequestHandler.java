/*
 * Sends an extended request over the long link by queuing a LongLinkTask that carries the request
 * and its callback on LongLinkTransport's shared task queue. Without the transport's channel
 * config it logs and fails the callback with a NetworkException instead.
 */
package network.longlink;

import android.os.Handler;
import android.os.Looper;

import com.dalvenix.core.connect.TaskQueue;

import app.logging.Logger;
import app.network.LongLinkTask;
import app.network.LongLinkTransport;
import app.service.connect.ConnectServiceBinder;
import network.cache.ResponseCallback;
import network.model.ExtendedRequest;
import app.net.error.NetworkException;
import volley.adapter.BaseRequestHandler;

public class QueueRequestHandler extends BaseRequestHandler<ExtendedRequest>
{
	public QueueRequestHandler()
	{
		new Handler(Looper.getMainLooper());
	}

	@Override
	public void execute(ExtendedRequest req, ResponseCallback callback)
	{
		TaskQueue taskQueue = LongLinkTransport.taskQueue;
		LongLinkTransport.ChannelConfig channelFactory = LongLinkTransport.InstanceHolder.instance.channelConfig;
		if (channelFactory == null)
			Logger.error("TransmitCenter", "execute error , mTaskFactory == null");
		// With no channel config the request fails at once.
		if (channelFactory == null)
		{
			NetworkException result = new NetworkException();
			callback.onError(result);
		}
		else
		{
			// This cast throws ClassCastException for any other config type, and then nothing is
			// queued.
			ConnectServiceBinder cfg = (ConnectServiceBinder) channelFactory;
			taskQueue.add(new LongLinkTask(req, callback));
		}
	}
}
