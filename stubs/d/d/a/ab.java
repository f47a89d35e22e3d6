package d.d.a;

// Stands in for a Smack 3 class (obfuscated) that ClassPreloader loads for its static set-up; here it has none.
public class ab {}
