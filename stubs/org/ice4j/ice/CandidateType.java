package org.ice4j.ice;

// Stands in for ice4j's CandidateType.
public enum CandidateType { HOST_CANDIDATE, RELAYED_CANDIDATE }
