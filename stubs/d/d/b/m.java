package d.d.b;

// Stands in for a Smack 3 extensions class (obfuscated) that ClassPreloader loads for its static set-up; here it has none.
public class m {}
