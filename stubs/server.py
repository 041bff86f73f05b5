#!/usr/bin/env python3
"""Stand-in for the app's server: answers its form POSTs with JSON {"code","msg","data"}, state in memory.
GET pay stands in for billing: no order is ever paid. Usage: server.py PORT [PHONE=CODE ...]; fee from FEE."""
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

CODES = dict(a.split('=', 1) for a in sys.argv[2:])
REVIEWS, ORDERS = {}, {}


def card_careful(f):
    if not f.get('cardNo'):
        return '02', '城市卡号不能为空', None
    no = 'M%06d' % (len(ORDERS) + 1)
    ORDERS[no] = dict(merchantOrderNo=no, platOrderId='P' + no, amount=os.environ.get('FEE', '10.00'),
                      orderStatus='unpaid')
    REVIEWS[no] = dict(cardNo=f['cardNo'], merchantOrderNo=no, oldCard=f.get('oldCard'))
    return '01', '', ORDERS[no]


ACTIONS = {
    'queryBindInvitecode': lambda f: ('02', '请先登录', None) if not f.get('phone') else
    ('01', '', {'code': CODES[f['phone']]}) if f['phone'] in CODES else ('03', '', None),
    'cardCareful': card_careful,
    'queryCardCareful': lambda f: ('01', '', {'reviewList': list(REVIEWS.values())}),
    'queryOrderPay': lambda f: ('01', '', {'orderList': [o for o in ORDERS.values() if all(
        o.get(k) == v for k, v in f.items() if k != 'type')]})}


class Handler(BaseHTTPRequestHandler):
    def reply(self, status, text):
        self.send_response(status)
        self.end_headers()
        self.wfile.write(text.encode())

    def do_POST(self):
        name = self.path.strip('/')
        f = {k: v[0] for k, v in parse_qs(self.rfile.read(int(self.headers['Content-Length'] or 0)).decode()).items()}
        no = f.get('merchantOrderNo')
        if name in ACTIONS:
            self.reply(200, json.dumps(dict(zip(('code', 'msg', 'data'), ACTIONS[name](f)))))
        elif name == 'exportInsurancePolicy' and no in REVIEWS:
            row = {**REVIEWS[no], **ORDERS[no]}
            self.reply(200, '%s\n%s\n' % (','.join(row), ','.join(map(str, row.values()))))
        else:
            self.reply(404, json.dumps({'code': '02', 'msg': '没有这个订单'}))

    def do_GET(self):
        order = [o for o in ORDERS.values() if [o['platOrderId']] == parse_qs(urlsplit(self.path).query).get('platOrderId')]
        self.reply(200 if order else 404, json.dumps(order))

    def log_message(self, *args):
        pass


ThreadingHTTPServer(('localhost', int(sys.argv[1])), Handler).serve_forever()
