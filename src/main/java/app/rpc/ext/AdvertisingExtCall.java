/*
 * Defines the calls to the advertising ext object for reporting events. The base class fixes the
 * ext object name, and each of its two nested classes names a method and builds its response
 * message.
 */
package app.rpc.ext;

import com.google.protobuf.nano.MessageNano;

import app.net.request.SuspendRequest;
import app.proto.EmptyRequest;
import app.proto.EventReport;
import app.proto.EventReport2;
import app.proto.UnknownFieldsOnlyMessage;

public abstract class AdvertisingExtCall<
	Req extends MessageNano,
	Rsp extends MessageNano> extends SuspendRequest<Req, Rsp> {

	public AdvertisingExtCall(Req req) {
		super(req);
	}

	/**
	 * Both nested report calls use this name, because neither of them overrides it.
	 */
	@Override
	public String getExtObjName() {
		return "advertising.AdvertisingExtObj";
	}

	/**
	 * Sends an EventReport2 and builds an UnknownFieldsOnlyMessage as its response holder.
	 */
	public static final class ReportSkillAdvertisingEventCall extends AdvertisingExtCall<EventReport2, UnknownFieldsOnlyMessage> {
		public ReportSkillAdvertisingEventCall(EventReport2 req) {
			super(req);
		}

		@Override
		public UnknownFieldsOnlyMessage newResponse() {
			return new UnknownFieldsOnlyMessage();
		}

		@Override
		public String getMethodName() {
			return "ReportSkillAdvertisingEvent";
		}
	}

	/**
	 * The reply type here is EmptyRequest, used as it is named in app.proto, and the call sends an
	 * EventReport rather than the EventReport2 used above.
	 */
	public static final class ReportAdvertisingEventCall extends AdvertisingExtCall<EventReport, EmptyRequest> {
		public ReportAdvertisingEventCall(EventReport req) {
			super(req);
		}

		@Override
		public EmptyRequest newResponse() {
			return new EmptyRequest();
		}

		@Override
		public String getMethodName() {
			return "ReportAdvertisingEvent";
		}
	}
}
