/*
 * Notifies settings of each request, then builds a chain that starts from to.c over a
 * SignalCollectionException. The chain is wrapped once per known source name in the
 * signalSourceOrder flag, and each layer pairs SignalCollectionException with a
 * SignalSourceFallback and the scheduler. A SignalResultCallback is attached on the shared
 * background executor, and the same chain is returned.
 */
package ads.measurement;

import com.google.android.gms.internal.ads.to;

import java.util.Map;

/**
 * Tries the signal sources named in a comma-separated flag in turn; each next source is only used
 * when the previous attempt failed with a {@link SignalCollectionException}.
 */
public final class SignalSourceRouter implements SignalSource {
  public final Map<String, Provider2<SignalSource>> providersByName;
  public final BackgroundExecutor scheduler;
  public final SignalSettings settings;

  public SignalSourceRouter(Map<String, Provider2<SignalSource>> providers, BackgroundExecutor scheduler, SignalSettings settings) {
    this.providersByName = providers;
    this.scheduler = scheduler;
    this.settings = settings;
  }

  public static SignalSettings getSettings(SignalSourceRouter router) {
    return router.settings;
  }

  @Override
  public final PendingResult<SignalBundle> collectSignals(SignalRequest request) {
    settings.onSignalRequest(request);
    PendingResult chain = to.c(new SignalCollectionException(3));
    // Names are trimmed and looked up in flag order. With the flag "a, x,b" and providers for a
    // and b, the chain gets a layer for a, then one for b, and x is skipped.
    for (String key : FlagProvider.instance().getValue(Flags.signalSourceOrder).split(",")) {
      Provider2<SignalSource> provider = providersByName.get(key.trim());
      if (provider != null) {
        chain = to.g(chain, SignalCollectionException.class, new SignalSourceFallback(provider, request), scheduler);
      }
    }
    to.p(chain, new SignalResultCallback(this), SharedExecutors.background);
    return chain;
  }
}
