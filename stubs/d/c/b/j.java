package d.c.b;

// Stands in for ice4j's CandidateType (obfuscated).
public enum j { HOST_CANDIDATE, RELAYED_CANDIDATE }
