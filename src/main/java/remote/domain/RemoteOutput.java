package remote.domain;

/** The typed output of a remote business call, parsed from its response. */
public abstract class RemoteOutput {
}
