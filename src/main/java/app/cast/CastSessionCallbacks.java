/*
 * Turns context callbacks into requests on a client. w passes a state straight to the context. S2
 * launches an application, N0 joins one, and G sends a request for an application id. Each of
 * these three runs only when c_2.y(castContext) returns a client. It casts that client to l_2,
 * builds a call with a fixed numeric code through an i_2 builder, and submits it with m. Launch
 * and join results go to listener objects that report back to the same castContext. G attaches no
 * listener, so its result is not reported.
 */
package app.cast;

import castinternal.CastClient;
import castmodel.JoinApplicationCall;
import castmodel.LaunchOptions;
import tasks.ResultSource;

public final class CastSessionCallbacks extends com.google.android.gms.cast.framework.v_2 {
	public final com.google.android.gms.cast.framework.c_2 castContext;

	public CastSessionCallbacks(com.google.android.gms.cast.framework.c_2 castContext) {
		this.castContext = castContext;
	}

// =============================================== Callbacks ========================================================================================================================

	@Override
	public final void w(int state) {
		// The state goes to the context unchanged, with nothing else done here.
		com.google.android.gms.cast.framework.c_2.D(castContext, state);
	}

	@Override
	public final void S2(String applicationId, LaunchOptions launchOptions) {
		// Without a client nothing is submitted, and no listener hears about it. The client is
		// fetched again on the next line rather than reused from this check.
		if(com.google.android.gms.cast.framework.c_2.y(castContext) != null) {
			com.google.android.gms.cast.o_2 client = com.google.android.gms.cast.framework.c_2.y(castContext);
			com.google.android.gms.common.api.internal.i_2.a_2 builder = com.google.android.gms.common.api.internal.i_2.a();
			// This cast needs y to return an l_2. Any other client type would throw
			// ClassCastException here.
			com.google.android.gms.cast.l_2 castClient = (com.google.android.gms.cast.l_2) client;
			// The lambda runs only when the submitted call executes. It captures applicationId and
			// launchOptions from this callback's arguments. LaunchApplicationCallback gets the
			// outcome under the name launchApplication.
			castClient.m(builder.b((com.google.android.gms.common.api.internal.h_2<CastClient, ResultSource>) (clientImpl, resultSource) -> castClient.E(applicationId, launchOptions,
					clientImpl, resultSource)).e(8406).a()).addListener(new LaunchApplicationCallback(this));
		}
	}

	@Override
	public final void N0(String transportId, String url) {
		if(com.google.android.gms.cast.framework.c_2.y(castContext) != null) {
			com.google.android.gms.cast.o_2 client = com.google.android.gms.cast.framework.c_2.y(castContext);
			com.google.android.gms.common.api.internal.i_2.a_2 builder = com.google.android.gms.common.api.internal.i_2.a();
			com.google.android.gms.cast.l_2 castClient = (com.google.android.gms.cast.l_2) client;
			// Join uses a prebuilt JoinApplicationCall object instead of a lambda and passes null
			// as its last argument. Its outcome goes to JoinApplicationCallback.
			castClient.m(builder.b(new JoinApplicationCall(castClient, transportId, url, null)).e(8407).a()).addListener(new JoinApplicationCallback(this));
		}
	}

	@Override
	public final void G(String applicationId) {
		if(com.google.android.gms.cast.framework.c_2.y(castContext) != null) {
			com.google.android.gms.cast.o_2 client = com.google.android.gms.cast.framework.c_2.y(castContext);
			com.google.android.gms.common.api.internal.i_2.a_2 builder = com.google.android.gms.common.api.internal.i_2.a();
			com.google.android.gms.cast.l_2 castClient = (com.google.android.gms.cast.l_2) client;
			// Unlike launch and join, no listener is added, so success or failure of this call is
			// not passed back to the context.
			castClient.m(builder.b((com.google.android.gms.common.api.internal.h_2<CastClient, ResultSource>) (clientImpl, resultSource) -> castClient.K(applicationId,
					clientImpl, resultSource)).e(8409).a());
		}
	}
}
