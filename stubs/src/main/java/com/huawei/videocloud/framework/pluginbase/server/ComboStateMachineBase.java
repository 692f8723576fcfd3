package com.huawei.videocloud.framework.pluginbase.server;

import com.elrotec.framework.plugable.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host framework's state machine. Every transition registered from a state on an
 * event runs, in registration order; the first toEnd calls the context's callback, success when
 * the response's result status is HttpSuccess and failure otherwise.
 */
public abstract class ComboStateMachineBase<C extends ComboContextBase<C, ?, ?>> {
    private static final String TAG = "ComboStateMachine";

    protected final Engine engine = new Engine();

    private boolean ended;

    protected abstract void generateStateDiagram();

    /** Runs the request; SenderManager calls it on a sender it has built. */
    protected abstract void send();

    protected void startStateMachine(String state, ComboTransferActionBase<C> beginAction, C context) {
        generateStateDiagram();
        beginAction.enter(this, null, state, null, context);
    }

    void fire(String state, String event, C context) {
        boolean found = false;
        for (Transition transition : engine.transitions) {
            if (transition.from.equals(state) && transition.event.equals(event)) {
                found = true;
                transition.action.enter(this, state, transition.to, event, context);
            }
        }
        if (!found) {
            Logger.w(TAG, "no transition from " + state + " on " + event);
        }
    }

    void end(C context) {
        if (ended) {
            return;
        }
        ended = true;
        BaseVideoResponse response = context.getComboResponse();
        if (response.getResultStatus() == BaseVideoResponse.HttpStatus.HttpSuccess) {
            context.getCallback().onSuccess(response);
        } else {
            context.getCallback().onFailure(response);
        }
    }

    /** The transitions of one machine. */
    protected class Engine {
        private final List<Transition> transitions = new ArrayList<>();

        public void register(String from, String to, String event, ComboTransferActionBase<C> action) {
            transitions.add(new Transition(from, to, event, action));
        }
    }

    private class Transition {
        final String from;
        final String to;
        final String event;
        final ComboTransferActionBase<C> action;

        Transition(String from, String to, String event, ComboTransferActionBase<C> action) {
            this.from = from;
            this.to = to;
            this.event = event;
            this.action = action;
        }
    }
}
