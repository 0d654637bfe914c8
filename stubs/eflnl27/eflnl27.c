/*
 * Stand-in for the linguistic engine eflnl27 (libeflnl27l.so), which can't be had: a small
 * working replacement that computes every answer from the dictionary files and the input.
 * The interface and the dictionary format are described in eflnl27.h.
 */
#include <ctype.h>
#include <dirent.h>
#include <errno.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

#include "eflnl27.h"

#define MAX_WORDS 8192
#define MAX_ENTRIES 2048
#define MAX_AIDS 64
#define LC(c) tolower((unsigned char)(c))
#define LETTER(c) (isalpha((unsigned char)(c)) || (unsigned char)(c) >= 0x80)

typedef struct {
  char *text; /* the file's bytes; NULL while the slot is free */
  int words, entries;
  int start[MAX_WORDS], len[MAX_WORDS];
  /* entry e: forms first[e] .. syn[e] - 1, synonyms syn[e] .. first[e + 1] - 1 */
  int first[MAX_ENTRIES + 1], syn[MAX_ENTRIES];
} dict;

static dict dicts[LX_MAX_ACT_DICTS];
static char home[4096];

void lx_initialize(const char *path) {
  snprintf(home, sizeof home, "%s", path ? path : "");
}

static void parse(dict *d) {
  char *p = d->text, *end;
  for (; *p; p = *end ? end + 1 : end) {
    end = strchr(p, '\n');
    if (!end) end = p + strlen(p);
    if (*p == '#' || d->entries == MAX_ENTRIES) continue;
    int e = d->entries, syn = -1;
    d->first[e] = d->words;
    for (char *q = p; q < end;) {
      while (q < end && isspace((unsigned char)*q)) q++;
      char *s = q;
      while (q < end && !isspace((unsigned char)*q)) q++;
      if (q - s == 1 && *s == '=') syn = d->words;
      else if (q > s && d->words < MAX_WORDS) {
        d->start[d->words] = s - d->text;
        d->len[d->words++] = q - s;
      }
    }
    if (d->words > d->first[e]) {
      d->syn[e] = syn < 0 ? d->words : syn;
      d->first[++d->entries] = d->words;
    }
  }
}

int lx_activate(const char *path, unsigned short *token) {
  int i = 0;
  while (i < LX_MAX_ACT_DICTS && dicts[i].text) i++;
  if (i == LX_MAX_ACT_DICTS) return LX_2_MANY_DICTS;
  FILE *f = fopen(path, "rb");
  if (!f) return errno == ENOENT ? LX_FL_NO_FND : LX_FL_OP_FAILD;
  char *text = NULL;
  long size = fseek(f, 0, SEEK_END) == 0 ? ftell(f) : -1;
  rewind(f);
  if (size < 0 || !(text = calloc(size + 1, 1)) || fread(text, 1, size, f) != (size_t)size) {
    free(text);
    fclose(f);
    return LX_FL_OP_FAILD;
  }
  fclose(f);
  memset(&dicts[i], 0, sizeof(dict));
  dicts[i].text = text;
  parse(&dicts[i]);
  *token = i + 1;
  return LX_RC_OK;
}

static dict *active(unsigned short token) {
  return token >= 1 && token <= LX_MAX_ACT_DICTS && dicts[token - 1].text ? &dicts[token - 1] : NULL;
}

int lx_deactivate(unsigned short token) {
  dict *d = active(token);
  if (!d) return LX_BAD_DICT_TKN;
  free(d->text);
  d->text = NULL;
  return LX_RC_OK;
}

static int skip_dots(const struct dirent *e) {
  return e->d_name[0] != '.';
}

int lx_find_dicts(lx_out out, void *ctx) {
  /* <fragment>/os/linux/x86/<library> gives <fragment>/dictionaries */
  char dir[4096], path[8192];
  struct dirent **names;
  snprintf(dir, sizeof dir, "%s", home);
  for (int up = 0; up < 4; up++) {
    char *slash = strrchr(dir, '/');
    if (!slash) return LX_NO_DATA_AVAIL;
    *slash = 0;
  }
  strcat(dir, "/dictionaries");
  int n = scandir(dir, &names, skip_dots, alphasort);
  if (n < 0) return LX_NO_DATA_AVAIL;
  for (int i = 0; i < n; i++) {
    int len = snprintf(path, sizeof path, "%s/%s", dir, names[i]->d_name);
    out(ctx, path, len);
    free(names[i]);
  }
  free(names);
  return n ? LX_RC_OK : LX_NO_DATA_AVAIL;
}

int lx_word(const char *text, int len, int from, int *wlen) {
  while (from < len && !LETTER(text[from])) from++;
  if (from == len) return -1;
  for (*wlen = 0; from + *wlen < len && LETTER(text[from + *wlen]); ++*wlen) {
  }
  return from;
}

static int same(const char *a, int alen, const char *b, int blen) {
  return alen == blen && strncasecmp(a, b, alen) == 0;
}

/* The entry that holds the word as a form, its dictionary in *dp; -1 when none does. */
static int find(const unsigned short *tkns, int n, const char *w, int len, dict **dp) {
  for (int i = 0; i < n; i++) {
    dict *d = active(tkns[i]);
    for (int e = 0; d && e < d->entries; e++)
      for (int k = d->first[e]; k < d->syn[e]; k++)
        if (same(d->text + d->start[k], d->len[k], w, len)) {
          *dp = d;
          return e;
        }
  }
  return -1;
}

int lx_known(const unsigned short *tkns, int n, const char *w, int len) {
  dict *d;
  return find(tkns, n, w, len, &d) >= 0;
}

/* 1 when a and b are one insert, delete, replace or swap of neighbours apart. */
static int one_edit(const char *a, int alen, const char *b, int blen) {
  if (alen < blen) return one_edit(b, blen, a, alen);
  if (alen - blen > 1) return 0;
  int i = 0;
  while (i < blen && LC(a[i]) == LC(b[i])) i++;
  if (alen > blen) return strncasecmp(a + i + 1, b + i, blen - i) == 0;
  if (i == alen) return 0;
  if (strncasecmp(a + i + 1, b + i + 1, alen - i - 1) == 0) return 1;
  return i + 1 < alen && LC(a[i]) == LC(b[i + 1]) && LC(a[i + 1]) == LC(b[i]) &&
         strncasecmp(a + i + 2, b + i + 2, alen - i - 2) == 0;
}

int lx_spell_aid(const unsigned short *tkns, int n, const char *w, int len, lx_out out, void *ctx) {
  const char *aid[MAX_AIDS];
  int aidlen[MAX_AIDS], aids = 0;
  for (int i = 0; i < n; i++) {
    dict *d = active(tkns[i]);
    for (int e = 0; d && e < d->entries; e++)
      for (int k = d->first[e]; k < d->syn[e] && aids < MAX_AIDS; k++) {
        const char *s = d->text + d->start[k];
        int j = 0;
        if (!one_edit(s, d->len[k], w, len)) continue;
        while (j < aids && !same(aid[j], aidlen[j], s, d->len[k])) j++;
        if (j < aids) continue;
        aid[aids] = s;
        aidlen[aids++] = d->len[k];
        out(ctx, s, d->len[k]);
      }
  }
  return aids ? LX_RC_OK : LX_NO_AID_AVAIL;
}

int lx_entry(const unsigned short *tkns, int n, const char *w, int len, int synonyms, lx_out out,
             void *ctx) {
  dict *d;
  int e = find(tkns, n, w, len, &d);
  if (e < 0) return LX_WORD_NOT_FOUND;
  int from = synonyms ? d->syn[e] : d->first[e], to = synonyms ? d->first[e + 1] : d->syn[e];
  for (int k = from; k < to; k++) out(ctx, d->text + d->start[k], d->len[k]);
  return LX_RC_OK;
}

/* Splits w into known words, longest first; their lengths go to cut. The number of parts, at
   least two, or 0 when it doesn't split. */
static int split(const unsigned short *tkns, int n, const char *w, int len, int parts, int *cut) {
  if (len == 0) return parts >= 2 ? parts : 0;
  for (int l = parts ? len : len - 1; l > 0; l--) {
    if (!lx_known(tkns, n, w, l)) continue;
    cut[parts] = l;
    int all = split(tkns, n, w + l, len - l, parts + 1, cut);
    if (all) return all;
  }
  return 0;
}

int lx_compound(const unsigned short *tkns, int n, const char *w, int len, lx_out out, void *ctx) {
  int cut[len + 1], parts = split(tkns, n, w, len, 0, cut);
  if (!parts) return LX_NO_DECOMP;
  for (int i = 0; i < parts; w += cut[i++]) out(ctx, w, cut[i]);
  return LX_RC_OK;
}
