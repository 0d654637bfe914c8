/*
 * Stand-in for the linguistic engine eflnl27 (libeflnl27l.so), which can't be had. Its C
 * interface is the stand-in's own, shaped from what the bridge jlwjni needs and no more.
 *
 * Dictionaries are plain text in CP850, one entry a line: a headword, its inflected forms, then
 * '=' and its synonyms, e.g. "run runs ran running = sprint dash". A line that starts with '#' is
 * a comment. A word is a run of letters; words are compared with ASCII letters case-insensitive.
 * Functions return the engine's return codes (those of bririDex.JlwException.ReturnCodes).
 */
#ifndef EFLNL27_H
#define EFLNL27_H

#define LX_MAX_ACT_DICTS 20 /* dictionaries active at once */

#define LX_BAD_DICT_TKN 11
#define LX_FL_NO_FND 49
#define LX_FL_OP_FAILD 50
#define LX_NO_AID_AVAIL 62
#define LX_NO_DATA_AVAIL 65
#define LX_RC_OK 73
#define LX_WORD_NOT_FOUND 87
#define LX_2_MANY_DICTS 90
#define LX_NO_DECOMP 104

/* Receives each answer in turn: len bytes at s. */
typedef void (*lx_out)(void *ctx, const char *s, int len);

/* Keeps the path of the library the engine was loaded from (NULL allowed). */
void lx_initialize(const char *path);
/* Loads the dictionary file at path; *token then names it among the active dictionaries. */
int lx_activate(const char *path, unsigned short *token);
/* Releases an active dictionary. */
int lx_deactivate(unsigned short token);
/* Gives the path of each file in the dictionaries/ folder of the fragment the engine came from. */
int lx_find_dicts(lx_out out, void *ctx);
/* The start of the first word of text at or after from, its length in *wlen; -1 when none. */
int lx_word(const char *text, int len, int from, int *wlen);

/* The rest look words up in the active dictionaries among the n tokens. */
/* 1 when the word is a form of an entry, else 0. */
int lx_known(const unsigned short *tkns, int n, const char *w, int len);
/* The known words one edit (insert, delete, replace, swap of neighbours) away, in dictionary order. */
int lx_spell_aid(const unsigned short *tkns, int n, const char *w, int len, lx_out out, void *ctx);
/* The synonyms (synonyms != 0), or the headword and forms, of the entry that holds the word. */
int lx_entry(const unsigned short *tkns, int n, const char *w, int len, int synonyms, lx_out out,
             void *ctx);
/* The known words that make up the word, in order. */
int lx_compound(const unsigned short *tkns, int n, const char *w, int len, lx_out out, void *ctx);

#endif
