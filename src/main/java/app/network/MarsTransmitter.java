/*
 * Receives pushed command frames and passes them to listeners on one background thread. onPush
 * posts each command id and buffer to a HandlerThread. There, dispatch fills the shared packet,
 * unwrapping a CmdMessage envelope when connected is true. Raw listeners then get the bytes. If a
 * message class is registered for the resolved command id, the body is decoded into that class and
 * handed to the typed listeners.
 */
package app.network;

import android.os.Handler;
import android.os.HandlerThread;

import app.core.CoreUtils;
import app.core.CoreValue;
import app.logging.Logger;
import app.net.proxy.CmdMessage;

import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mars.service.MarsPushListener;

/**
 * 数据传输层
 */

public class MarsTransmitter implements MarsPushListener {

    /**
     * Holds the one shared instance, built when the holder class is first loaded, which is also
     * when its transmit thread starts.
     */
    public static class SingletonHolder {
        public static final MarsTransmitter INSTANCE = new MarsTransmitter();
    }

    public TransmitListener owner;
    /**
     * Per command id, keeps listeners for decoded messages and the class used to decode them;
     * dispatch looks here for the class before classRegistry.
     */
    public SubscriptionRegistry<ProtoCallback, Integer, Class<? extends MessageNano>> protoRegistry = new SubscriptionRegistry<>();
    public SubscriptionRegistry<RawCallback, Integer, byte[]> bytesRegistry = new SubscriptionRegistry<>();
    public SubscriptionRegistry<TypedCallback, Integer, Class<? extends MessageNano>> classRegistry = new SubscriptionRegistry<>();

    public Handler handler;
    /**
     * When true, every pushed buffer is parsed as a CmdMessage, and its inner id, body and options
     * replace the outer ones.
     */
    public boolean connected;
    /**
     * Called on every push whatever its command id, ahead of the registry listeners.
     */
    public List<RawCallback> callbacks = new ArrayList<>();

    public HandlerThread transmitThread = null;

    public MarsTransmitter() {
        // One looper thread runs every dispatch posted by onPush, so pushes are handled one at a
        // time in arrival order.
        transmitThread = new HandlerThread("TransmitThread");
        transmitThread.start();
        handler = new Handler(transmitThread.getLooper());
    }

    public class TransmitPacket {
        public int cmdId = -1;
        public byte[] body;
        public Map<String, String> opt;
    }

    public interface TransmitListener {
    }

    /**
     * Reused for every push: dispatch clears and overwrites it, so a listener that reads it after
     * returning may see a later push.
     */
    public TransmitPacket packet = new TransmitPacket();

    @Override
    public void onPush(final int cmdId, final byte[] buffer) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    dispatch(MarsTransmitter.this, cmdId, buffer);
                } catch (Exception e) {
                    CoreUtils.crashIfDebug(e, "process exception");
                }
            }
        });
    }

    public static void dispatch(MarsTransmitter connector, int cmdId, byte[] buffer) {
        // Clearing first keeps opt from an earlier push out of this one when no envelope is
        // parsed.
        connector.packet.cmdId = -1;
        connector.packet.body = null;
        connector.packet.opt = null;

        connector.packet.cmdId = cmdId;
        connector.packet.body = buffer;
        if (connector.connected) {
            // 解开外层 CmdMessage 包装
            try {
                CmdMessage msg = MessageNano.mergeFrom(new CmdMessage(), connector.packet.body);
                connector.packet.cmdId = msg.cmdId;
                connector.packet.body = msg.body;
                connector.packet.opt = msg.opt;
            } catch (Exception e) {
                e.printStackTrace();
                connector.packet.body = new byte[0];
            }
        }

        Logger.infoFormat(connector, "process %d:(%d:%s):%d", cmdId, connector.packet.cmdId, Integer.toHexString(connector.packet.cmdId), connector.packet.body.length);

        for (RawCallback callback : connector.callbacks) {
            // Arguments are the outer id, the body, the resolved id, the same body again and the
            // options.
            callback.onResponse(cmdId, connector.packet.body, connector.packet.cmdId, connector.packet.body, connector.packet.opt);
        }

        // Looked up by the outer cmdId argument, while the typed registries below use the
        // unwrapped id; a resolved id of -1, the reset value, skips typed decoding.
        for (RawCallback callback : connector.bytesRegistry.findDispatchers(cmdId)) {
            callback.onResponse(cmdId, connector.packet.body, connector.packet.cmdId, connector.packet.body, connector.packet.opt);
        }

        if (connector.packet.cmdId != -1) {
            // A class in protoRegistry wins; e.g. with none there for id 7 but Foo in
            // classRegistry, Foo decodes the body and both listener groups for 7 receive that one
            // object.
            Class<? extends MessageNano> msgClazz = connector.protoRegistry.findExtra(connector.packet.cmdId);
            if (msgClazz == null) {
                msgClazz = connector.classRegistry.findExtra(connector.packet.cmdId);
            }
            if (msgClazz != null) {
                MessageNano message = null;
                MessageNano instance = null;
                try {
                    // Needs an accessible no-argument constructor; if it fails or decoding throws,
                    // message stays null and only the size line is logged.
                    instance = msgClazz.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (instance != null) {
                    try {
                        message = MessageNano.mergeFrom(instance, connector.packet.body);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.errorFormat(connector, "decode error %s", e.getMessage());
                    }
                }
                int length = connector.packet.body.length;
                Logger.infoFormat(connector, "process %s(%d) %d", msgClazz.getSimpleName(),connector.packet.cmdId,  length);
                if (message != null) {
                    if(CoreValue.isDebugOrTest()){
                        Logger.debugFormat(connector, "process %d %s", connector.packet.cmdId, message.toString());
                    }
                    for (ProtoCallback callback : connector.protoRegistry.findDispatchers(connector.packet.cmdId)) {
                        callback.onResponse(connector.packet.cmdId, message, connector.packet.opt);
                    }
                    for (TypedCallback callback : connector.classRegistry.findDispatchers(connector.packet.cmdId)) {
                        callback.onResponse(connector.packet.cmdId, msgClazz, message, connector.packet.opt);
                    }
                }
            }
        }
    }

    public void register(TypedCallback callback, int cmdId, Class<? extends MessageNano> clazz) {
        classRegistry.register(callback, cmdId, clazz);
    }
}
