package com.huawei.videocloud.framework.pluginbase.server;

/**
 * Stand-in for the host framework's state machine action. The machine hands it the state it
 * enters; toNext raises an event from that state and toEnd ends the run.
 */
public abstract class ComboTransferActionBase<C extends ComboContextBase<C, ?, ?>> {
    protected final String tag = getClass().getSimpleName();

    private ComboStateMachineBase<C> machine;
    private String state;
    private C context;

    void enter(ComboStateMachineBase<C> machine, String from, String to, String event, C context) {
        this.machine = machine;
        this.state = to;
        this.context = context;
        doAction(from, to, event, context);
    }

    protected abstract void doAction(String fromState, String toState, String event, C context);

    protected void toNext(String event) {
        machine.fire(state, event, context);
    }

    protected void toEnd() {
        machine.end(context);
    }
}
