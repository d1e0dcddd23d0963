// Stand-in for the transport's HTTP request (obfuscated name): b URL, c API key or null, d body (v5.i_2).
package pa;

public final class a_2 {
  public final Object b;
  public final Object c;
  public final Object d;

  public a_2(Object url, Object apiKey, Object body) {
    this.b = url;
    this.c = apiKey;
    this.d = body;
  }
}
