package d.d.a;

// Stands in for a Smack 3 class, under the SDK build's name, that ClassPreloader loads for its static set-up; here it has none.
public class ab {}
