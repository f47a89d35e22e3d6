package d.d.b.c;

// Stands in for the chat SDK's MUC "application accepted" item (obfuscated); same four strings as x.
public class w extends x {}
