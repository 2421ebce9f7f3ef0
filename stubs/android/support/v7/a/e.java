// Stand-in for the support library's other activity base (obfuscated name e): the same members as v.
package android.support.v7.a;

public class e extends v {
}
