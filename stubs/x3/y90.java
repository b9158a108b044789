// Stand-in for Play Core Tasks' TaskCompletionSource (obfuscated name x3.y90): k = setException, l = setResult.
package x3;

import async.PendingResult;

public class y90 {
    public final PendingResult<Object> task = new PendingResult<>();

    public void k(Exception e) {
        task.setFailure(e);
    }

    public void l(Object result) {
        task.setResult(result);
    }
}
