/*
 * Models a notification: its text fields, a list of titled actions, a list of action URLs and an
 * event tree. In that tree an Event holds an EventDeep payload, which in turn holds a list of
 * Events, so nesting can recurse. setActions, setActions_urls and setEvent each come in two
 * overloads. One takes the object itself; the other takes a string, hands it to c on a fresh i_2
 * along with a type from an a_2 subclass, and casts the result to the field's type. The outer
 * class and all three nested classes implement Serializable.
 */
package com.selroren.app.data.persona;

import java.io.Serializable;
import java.util.ArrayList;

import jk.i_2;

import nv.l_2;

import qk.a_2;

public final class NotificationResponse implements Serializable {
    public static final int $stable = 8;

    private ArrayList<Actions> actions;
    private ArrayList<String> actions_urls;
    private String body;
    private Event event;
    private String icon;
    private String id;
    private String image;
    private String title;
    private String type;
    private String url;

    public final ArrayList<Actions> getActions() {
        return this.actions;
    }

    public final ArrayList<String> getActions_urls() {
        return this.actions_urls;
    }

    public final String getBody() {
        return this.body;
    }

    public final Event getEvent() {
        return this.event;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setActions(ArrayList<Actions> arrayList) {
        this.actions = arrayList;
    }

    public final void setActions_urls(ArrayList<String> arrayList) {
        this.actions_urls = arrayList;
    }

    public final void setBody(String str) {
        this.body = str;
    }

    public final void setEvent(Event event) {
        this.event = event;
    }

    public final void setIcon(String str) {
        this.icon = str;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setImage(String str) {
        this.image = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setType(String str) {
        this.type = str;
    }

    public final void setUrl(String str) {
        this.url = str;
    }

    /**
     * setActions has both an ArrayList and a String overload, so a bare null argument is ambiguous
     * and will not compile; cast it to pick one. The result of c is cast to raw ArrayList, so
     * anything else makes it throw ClassCastException.
     */
    public final void setActions(String jsonActions) {
        this.actions = (ArrayList) new i_2().c(jsonActions, new a_2<ArrayList<Actions>>() {}.getType());
    }

    public final void setActions_urls(String jsonActionsUrls) {
        this.actions_urls = (ArrayList) new i_2().c(jsonActionsUrls, new a_2<ArrayList<String>>() {}.getType());
    }

    /**
     * Here the result is cast to Event, so a result of any other type throws ClassCastException. A
     * bare null argument is ambiguous between the two setEvent overloads.
     */
    public final void setEvent(String jsonEvent) {
        this.event = (Event) new i_2().c(jsonEvent, new a_2<Event>() {}.getType());
    }

    /**
     * A single action, made of an action string and its title; both are null until set.
     */
    public static final class Actions implements Serializable {
        public static final int $stable = 8;
        private String action;
        private String title;

        public final String getAction() {
            return this.action;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setAction(String str) {
            this.action = str;
        }

        public final void setTitle(String str) {
            this.title = str;
        }
    }

    /**
     * payload points to one EventDeep, whose own payload is a list of Events, so an event tree can
     * nest as deep as the data does.
     */
    public static final class Event implements Serializable {
        public static final int $stable = 8;
        private EventDeep payload;
        private String type;
        private String uri;

        public final EventDeep getPayload() {
            return this.payload;
        }

        public final String getType() {
            return this.type;
        }

        public final String getUri() {
            return this.uri;
        }

        public final void setPayload(EventDeep eventDeep) {
            this.payload = eventDeep;
        }

        public final void setType(String str) {
            this.type = str;
        }

        public final void setUri(String str) {
            this.uri = str;
        }
    }

    public static final class EventDeep implements Serializable {
        public static final int $stable = 8;
        /**
         * This starts as an empty list, so getPayload() returns a list rather than null until
         * setPayload replaces it.
         */
        private ArrayList<Event> payload = new ArrayList<>();
        private String type;
        private String uri;

        public final ArrayList<Event> getPayload() {
            return this.payload;
        }

        public final String getType() {
            return this.type;
        }

        public final String getUri() {
            return this.uri;
        }

        public final void setPayload(ArrayList<Event> arrayList) {
            // The argument goes to l_2.g before it is stored. No other setter in this file makes
            // that call.
            l_2.g(arrayList, "<set-?>");
            this.payload = arrayList;
        }

        public final void setType(String str) {
            this.type = str;
        }

        public final void setUri(String str) {
            this.uri = str;
        }
    }
}
