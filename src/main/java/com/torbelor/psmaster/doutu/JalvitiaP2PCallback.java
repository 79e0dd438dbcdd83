/*
 * Forwards each result to an optional processor. IllegalStateException and NullPointerException
 * thrown by the processor are caught and only printed, so they go no further; any other exception
 * propagates. With a null processor, results are ignored.
 */
package com.torbelor.psmaster.doutu;

public class JalvitiaP2PCallback<T extends RtNetworkEvent> extends BaseCallback<T> {
    private final IRtNetworkResultProcessor<T> processor;

    public JalvitiaP2PCallback(IRtNetworkResultProcessor<T> processor) {
        this.processor = processor;
    }

    @Override
    protected void onResult(T response) {
        if (processor != null) {
            try {
                processor.process(response);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    public interface IRtNetworkResultProcessor<R extends RtNetworkEvent> {
        void process(R response);
    }
}
