/*
 * Continuation for two stages of one token fetch, chosen by kind. Kind 1 takes the installation id
 * from the previous task and sends a request through the shared state in slotE. Kind 0 shuts the
 * executor down, hands the reply task to io.flutter.view.a_2 kind 12, and returns that result in
 * an already completed Task.
 */
package app.messaging;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutorService;

import app.config.GmsVersionInfo;
import app.core.AppInstance;
import app.dispatch.TypedHolder;
import app.shared.SharedState;

/**
 * Steps of the installations token path of a kind-9 holder. Kind 1 takes the installation id and
 * sends the token request with it; kind 0 reads the token from the reply and shuts the executor
 * down.
 */
public final class TokenContinuation implements Continuation<Object, Task<Object>> {
   private final TypedHolder fetcher;
   private final ExecutorService executor;
   private final int kind;

   public TokenContinuation(TypedHolder fetcher, ExecutorService executor, int kind) {
      this.fetcher = fetcher;
      this.executor = executor;
      this.kind = kind;
   }

   @Override
   public Task<Object> then(Task<Object> task) throws Exception {
      if (kind == 1) {
         SharedState rpc = (SharedState) fetcher.slotE;
         Bundle request = new Bundle();
         // getResult(Exception.class) rethrows the earlier task's failure, so a failed id lookup
         // also fails this step; the id is sent as the appid entry.
         request.putString("appid", (String) task.getResult(Exception.class));
         return rpc.request(GmsVersionInfo.senderIdFor((AppInstance) rpc.source), request, true);
      }
      // Shutdown comes before the reply is read: no new tasks are accepted, but tasks already
      // queued still run.
      executor.shutdown();
      return Tasks.forResult(new io.flutter.view.a_2((SharedState) fetcher.slotE, 12).then((Task) task));
   }
}
