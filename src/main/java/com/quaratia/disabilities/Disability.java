/*
 * Lists every disability with its chat display name, colour code, implemented flag and
 * description. Commands reads displayName and color to build chat lines and uses the implemented
 * flag to decide which names can be suggested or given. The declaration order matters beyond
 * display, because Disabilities.toMask and fromMask store each constant as the bit at its ordinal
 * in a long, and those masks are what StatePayload carries to clients. Reordering or inserting
 * constants therefore changes what any existing mask means. Java masks a long shift count to six
 * bits, so a constant with ordinal 64 or higher would share a bit with an earlier one.
 */
package com.quaratia.disabilities;

/**
 * The disabilities a player can be given.
 */
public enum Disability {
    /**
     * Constants are matched by their enum name, ignoring case, in the give and remove commands, so
     * renaming one changes the word players must type.
     */
    BLIND          ("Blind",            "\u00a78", true,  "You cannot see"),
    COLOR_BLIND    ("Color Blind",      "\u00a77", true,  "You see in black and white"),
    DEAF           ("Deaf",             "\u00a7b", true,  "You cannot hear"),
    DIABETES       ("Diabetes",         "\u00a7d", true,  "The more sugar in a food, the more damage it deals when eaten"),
    SCHIZOPHRENIA  ("Schizophrenia",    "\u00a75", true,  "You see and hear things that aren't real"),
    MUTE           ("Mute",             "\u00a7f", true,  "You cannot speak in chat"),
    SEIZURES       ("Seizures",         "\u00a7e", true,  "Damage, low hunger, or negative status effects have a chance to cause seizures"),
    CANCER         ("Cancer",           "\u00a72", true,  "Your maximum health slowly wastes away"),
    OCD            ("OCD",              "\u00a79", true,  "You have random compulsions that you must obey"),
    /**
     * The colour codes are not unique; several constants share a code, so colour alone cannot
     * identify a disability in chat.
     */
    AMPUTATED_OFFHAND("Amputated Offhand","\u00a76", true, "Your offhand is gone"),
    AMPUTATED_LEG  ("Amputated Leg",    "\u00a7c", true,  "You must jump to move around"),
    DYSLEXIA       ("Dyslexia",         "\u00a7a", true,  "You cannot read almost all text"),
    SHORT          ("Short",            "\u00a73", true,  "You are half a block shorter, and have shortened reach"),
    DEMENTIA       ("Dementia",         "\u00a71", true,  "Items randomly disappear from your inventory"),
    ASTHMA         ("Asthma",           "\u00a74", true,  "Sprinting for too long causes you to suffocate"),
    CEREBRAL_PALSY       ("Cerebral Palsy",      "\u00a76", true, "Random movements or clicks"),
    NARCOLEPSY     ("Narcolepsy",       "\u00a7e", true,  "You randomly fall asleep"),
    PARKINSONS     ("Parkinson's",      "\u00a7b", true,  "Your crosshair shakes constantly"),
    POLLEN_ALLERGY ("Pollen Allergy",   "\u00a7a", true,  "Getting near anything with pollen gives you poison"),
    INSOMNIA       ("Insomnia",         "\u00a78", true,  "You can't sleep"),
    ARTHRITIS      ("Arthritis",        "\u00a77", true,  "Mining and attack time is increased"),
    BRITTLE_BONES  ("Brittle Bones",    "\u00a7f", true,  "You take twice as much fall damage"),
    ADHD           ("ADHD",             "\u00a7e", true,  "Randomly change selected hotbar slot"),
    TOURETTES      ("Tourette's",       "\u00a7d", true,  "Your camera randomly jerks and you randomly say things in chat"),
    VERTIGO        ("Vertigo",          "\u00a75", true,  "The world randomly starts to tilt and spin"),
    PROSOPAGNOSIA  ("Prosopagnosia",    "\u00a76", true,  "All mobs look the same"),
    SCOLIOSIS      ("Scoliosis",        "\u00a73", true,  "Your view is permanently tilted"),
    KLEPTOMANIA    ("Kleptomania",      "\u00a7c", true,  "You cannot drop items"),
    LACTOSE_INTOLERANCE("Lactose Intolerance","\u00a7f", true, "Consuming anything with milk kills you instantly"),
    ANOSOGNOSIA    ("Anosognosia",      "\u00a77", true,  "You cannot see your disabilities");

    public final String displayName;
    public final String color;     // vanilla § color code used in chat
    /**
     * Only constants with this flag set are suggested or accepted by the give and remove commands;
     * every constant listed here currently has it set.
     */
    public final boolean implemented;
    public final String description; // short flavor text

    Disability(String displayName, String color, boolean implemented, String description) {
        this.displayName = displayName;
        this.color = color;
        this.implemented = implemented;
        this.description = description;
    }
}
