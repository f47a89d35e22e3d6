package d.d.b.a.b;

// Stands in for a Smack 3 extensions class, under the SDK build's name, that ClassPreloader loads for its static set-up; here it has none.
public class a_2 {}
