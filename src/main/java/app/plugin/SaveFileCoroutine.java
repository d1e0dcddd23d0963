/*
 * Coroutine body with four variants chosen by kind, each run by create followed by invokeSuspend
 * on a fresh copy. Kind 0 writes a FilePickerDelegate's bytes to a Uri through the content
 * resolver and posts success or failure to the main thread. Kind 1 compares the a fields of two
 * u0_2 values, kind 2 tests a string set against the keys of a t1.b_2 map, and kind 3 calls a
 * captured function with a t1.b_2 receiver.
 */
package app.plugin;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import p1.u0_2;

import s8.f0_2;

public final class SaveFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final int kind;
  public final Object uri;
  /**
   * For kind 0 this is the FilePickerDelegate from the constructor; for other kinds it is the
   * receiver that create copies in, and it stays null until then.
   */
  public Object delegate;

  public SaveFileCoroutine(FilePickerDelegate delegate, Uri uri, Continuation completion) {
    super(2, completion);
    this.kind = 0;
    this.delegate = delegate;
    this.uri = uri;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // Kind 0 ignores value and keeps its delegate; other kinds carry the captured argument in uri
    // into a new copy and store value as its delegate.
    switch (kind) {
      case 0:
        return new SaveFileCoroutine((FilePickerDelegate) delegate, (Uri) uri, completion);
      case 1:
        {
          SaveFileCoroutine copy = new SaveFileCoroutine((u0_2) uri, completion, 1);
          copy.delegate = value;
          return copy;
        }
      case 2:
        {
          SaveFileCoroutine copy = new SaveFileCoroutine((Set) uri, completion, 2);
          copy.delegate = value;
          return copy;
        }
      default:
        {
          SaveFileCoroutine copy = new SaveFileCoroutine((Function1) uri, completion, 3);
          copy.delegate = value;
          return copy;
        }
    }
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    // Kinds 0 and 3 discard invokeSuspend's result and return Unit, while kinds 1 and 2 return
    // their Boolean result.
    switch (kind) {
      case 0:
        {
          SaveFileCoroutine copy =
              (SaveFileCoroutine) create((CoroutineScope) scope, (Continuation) completion);
          Unit unit = Unit.INSTANCE;
          copy.invokeSuspend(unit);
          return unit;
        }
      case 1:
        return ((SaveFileCoroutine) create((u0_2) scope, (Continuation) completion))
            .invokeSuspend(Unit.INSTANCE);
      case 2:
        return ((SaveFileCoroutine) create((t1.b_2) scope, (Continuation) completion))
            .invokeSuspend(Unit.INSTANCE);
      default:
        {
          SaveFileCoroutine copy =
              (SaveFileCoroutine) create((t1.b_2) scope, (Continuation) completion);
          Unit unit = Unit.INSTANCE;
          copy.invokeSuspend(unit);
          return unit;
        }
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    boolean flag = true;
    Unit unit = Unit.INSTANCE;
    Object argument = uri;
    switch (kind) {
      case 0:
        {
          // Writes the pending bytes to the chosen uri and reports the outcome on the main thread.
          FilePickerDelegate delegate = (FilePickerDelegate) this.delegate;
          Context context = delegate.context;
          d0.i_2.V(result);
          IOException exception;
          failed: {
            Uri uri;
            {
              OutputStream stream;
              write: {
                byte[] bytes;
                try {
                  uri = (Uri) argument;
                  bytes = delegate.bytes;
                  context.getClass();
                  // A null stream writes nothing and goes to the error path below.
                  stream = context.getContentResolver().openOutputStream(uri);
                  if (stream == null) {
                    exception = new FileNotFoundException("No output stream for " + uri);
                    break failed;
                  }
                  // Null bytes skip the write but still close the stream and report success with
                  // the resolved Uri.
                  if (bytes == null) {
                    break write;
                  }
                } catch (IOException ex) {
                  exception = ex;
                  break failed;
                }
                try {
                  stream.write(bytes);
                } catch (Throwable t) {
                  // The stream and the failure go to f0_2.f before rethrowing. Only an IOException
                  // reaches the error path, where stream.close() is skipped; any other throwable
                  // leaves the coroutine.
                  try {
                    throw t;
                  } catch (Throwable inner) {
                    try {
                      f0_2.f(stream, t);
                      throw inner;
                    } catch (IOException ex2) {
                      exception = ex2;
                      break failed;
                    }
                  }
                }
              }
              try {
                stream.close();
              } catch (IOException ex) {
                exception = ex;
                break failed;
              }
            }
            // Reached only after a successful close. The written Uri, file name and type go
            // through FileUtils.resolveSavedUri, and the result is posted as an i3.f0_2 of kind
            // 15; the failure path below uses kind 16 with the exception.
            Uri savedUri =
                FileUtils.resolveSavedUri(context, uri, delegate.fileName, delegate.fileType);
            new Handler(Looper.getMainLooper())
                .post(new i3.f0_2(15, delegate, savedUri));
            return unit;
          }
          // An IOException from opening, writing or closing is logged and posted to the
          // main thread.
          Log.e("FilePickerDelegate", "Error while saving file", exception);
          new Handler(Looper.getMainLooper())
              .post(new i3.f0_2(16, delegate, exception));
          return unit;
        }
      case 1:
        {
          d0.i_2.V(result);
          u0_2 delegate = (u0_2) this.delegate;
          // True only when the receiver is a p1.c_2 whose a does not exceed the argument's a.
          // Receiver 3 against argument 5 gives true, 6 against 5 gives false, and any other u0_2
          // type gives false.
          return !(delegate instanceof p1.c_2)
              || delegate.a > ((u0_2) argument).a
              ? false
              : flag;
        }
      case 2:
        {
          d0.i_2.V(result);
          // Collects the a name of each key of the receiver's a() map so the captured set can be
          // checked against them.
          Iterable iterable = ((t1.b_2) this.delegate).a().keySet();
          ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
          for (t1.d_2 entry : (Iterable<t1.d_2>) iterable) {
            list.add(entry.a);
          }
          Set set = (Set) argument;
          // The s1.j_2.a instance itself returns true without any check.
          if (set != s1.j_2.a) {
            allPresent: {
              // Walks the set until an element missing from the names stops the loop and returns
              // true; if every element is found, or the set is empty, flag becomes false. With
              // names a and b, the set {a, c} gives true and {a} gives false.
              if (set == null || !set.isEmpty()) {
                Iterator iterator = set.iterator();
                do {
                  if (!iterator.hasNext()) {
                    break allPresent;
                  }
                } while (list.contains((String) iterator.next()));
                return flag;
              }
            }
            flag = false;
          }
          return flag;
        }
      default:
        {
          d0.i_2.V(result);
          t1.b_2 delegate = (t1.b_2) this.delegate;
          ((Function1) argument).invoke(delegate);
          return unit;
        }
    }
  }

  public SaveFileCoroutine(Object value, Continuation completion, int kind) {
    super(2, completion);
    this.kind = kind;
    this.uri = value;
  }
}
