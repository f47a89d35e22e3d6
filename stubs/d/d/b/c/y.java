package d.d.b.c;

// Stands in for Smack 3's MUCUser.Decline (obfuscated); same four strings as x.
public class y extends x {}
