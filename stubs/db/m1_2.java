// Stand-in for an owner type (obfuscated name).
package db;

public class m1_2 {
}
